/*
 * Models one on/off notification preference per setting kind: each nested final subclass is a
 * distinct type holding a mutable flag, and the type itself tells which setting a row stands for.
 * Settings rows read the flag through isOptedIn() to check their switch, the switch listener
 * writes it back through setOptedIn(), and row diffing compares opt-ins by class for identity and
 * by equals() for content. Every subclass keeps its own optedIn field, which hides the base field.
 * The base copy is written only in the constructor, so current state must be read through the
 * accessor.
 */
package app.notifications2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds only the initial flag; all behaviour lives in the nested subclasses, each of which
 * overrides both abstract accessors against its own field.
 */
public abstract class NotificationOptIn {
    /**
     * Set from the constructor argument and not written again by any setOptedIn override, since
     * each writes the subclass's hiding field. Reading it through a NotificationOptIn reference
     * returns the construction value, e.g. true after new
     * ListedOrdersNewOrderOptIn(true).setOptedIn(false).
     */
    public boolean optedIn;

    /**
     * The second parameter is never read; every subclass passes null.
     */
    public NotificationOptIn(boolean optedIn, DefaultConstructorMarker configHolder) {
        this.optedIn = optedIn;
    }

    /**
     * Callers holding the base type must use this rather than the field to see changes made by
     * setOptedIn.
     */
    public abstract boolean isOptedIn();

    /**
     * Mutates in place, and the same instance is referenced by the row item and its switch
     * listener, so a change made here is seen by both without rebuilding the row.
     */
    public abstract void setOptedIn(boolean optedIn);

    /**
     * One of thirteen flag holders that differ only in type and toString label; the type picks
     * which setting a row controls.
     */
    public static final class DistinctiveSoundDispatchOptIn extends NotificationOptIn {

        /**
         * Hides the base field; this copy is the one that isOptedIn, setOptedIn, equals and
         * hashCode use.
         */
        public boolean optedIn;

        public DistinctiveSoundDispatchOptIn(boolean optedIn) {
            // The base constructor runs first and stores the same value into the hidden base
            // field, after which the two copies can diverge.
            super(optedIn, null);
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The class is final, so only another DistinctiveSoundDispatchOptIn can pass this
            // check; a null argument fails here and yields false.
            if (!(other instanceof DistinctiveSoundDispatchOptIn)) return false;
            DistinctiveSoundDispatchOptIn that = (DistinctiveSoundDispatchOptIn) other;
            // Equality is by flag alone, so two separate instances with the same state compare
            // equal.
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0; the hash follows the mutable flag, so toggling an
            // instance changes its hash.
            int $result = this.optedIn ? 1 : 0;
            return $result;
        }

        @Override
        public String toString() {
            // The label is DistinctiveSoundDispatchMessages rather than the class name, e.g.
            // DistinctiveSoundDispatchMessages(optedIn=true).
            return ("DistinctiveSoundDispatchMessages(optedIn=" + this.optedIn) + ')';
        }
    }

    /**
     * Rows wrapping this class match each other in diffing whatever the flag, because
     * NotificationSettingsItem compares opt-ins by class.
     */
    public static final class ListedOrdersNewOrderOptIn extends NotificationOptIn {

        public boolean optedIn;

        public ListedOrdersNewOrderOptIn(boolean optedIn) {
            super(optedIn, null);
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ListedOrdersNewOrderOptIn)) return false;
            ListedOrdersNewOrderOptIn that = (ListedOrdersNewOrderOptIn) other;
            // An instance of another subclass with the same flag, such as
            // UnlistedOrdersNewOrderOptIn(true), is never equal to
            // ListedOrdersNewOrderOptIn(true), because the instanceof check fails first.
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            int $result = this.optedIn ? 1 : 0;
            return $result;
        }

        @Override
        public String toString() {
            // Prints as ListedOrdersNewOrder(optedIn=false) for a false flag, without the OptIn
            // suffix.
            return ("ListedOrdersNewOrder(optedIn=" + this.optedIn) + ')';
        }
    }

    public static final class ListedOrdersOrderUpdateOptIn extends NotificationOptIn {

        public boolean optedIn;

        public ListedOrdersOrderUpdateOptIn(boolean optedIn) {
            super(optedIn, null);
            // Without this assignment the hiding field would keep its default false, and
            // isOptedIn() would return false whatever was passed.
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            // Writes only this class's field; the base field keeps its constructor value.
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ListedOrdersOrderUpdateOptIn)) return false;
            ListedOrdersOrderUpdateOptIn that = (ListedOrdersOrderUpdateOptIn) other;
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            int $result = this.optedIn ? 1 : 0;
            return $result;
        }

        @Override
        public String toString() {
            return ("ListedOrdersOrderUpdate(optedIn=" + this.optedIn) + ')';
        }
    }

    /**
     * Stores only its own flag and neither reads nor changes any other opt-in.
     */
    public static final class ListedOrdersShowNotificationsOptIn extends NotificationOptIn {

        public boolean optedIn;

        public ListedOrdersShowNotificationsOptIn(boolean optedIn) {
            super(optedIn, null);
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ListedOrdersShowNotificationsOptIn)) return false;
            ListedOrdersShowNotificationsOptIn that = (ListedOrdersShowNotificationsOptIn) other;
            // Comparing with a ListedOrdersTruckEnRouteShowNotificationsOptIn returns false even
            // though both names end in ShowNotifications, since the exact class must match.
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            int $result = this.optedIn ? 1 : 0;
            return $result;
        }

        @Override
        public String toString() {
            return ("ListedOrdersShowNotifications(optedIn=" + this.optedIn) + ')';
        }
    }

    /**
     * Independent of the FirstTruck variant below; each holds its own flag, so both can be true at
     * once.
     */
    public static final class ListedOrdersTruckEnRouteEveryTruckOptIn extends NotificationOptIn {

        public boolean optedIn;

        public ListedOrdersTruckEnRouteEveryTruckOptIn(boolean optedIn) {
            super(optedIn, null);
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            // Returns the live field, e.g. false after setOptedIn(false) even if the instance was
            // constructed with true.
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ListedOrdersTruckEnRouteEveryTruckOptIn)) return false;
            ListedOrdersTruckEnRouteEveryTruckOptIn that = (ListedOrdersTruckEnRouteEveryTruckOptIn) other;
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            int $result = this.optedIn ? 1 : 0;
            // Every subclass hashes the same way, so a mixed set of opt-ins has at most two
            // distinct hash values, and equals() separates them by type.
            return $result;
        }

        @Override
        public String toString() {
            return ("ListedOrdersTruckEnRouteEveryTruck(optedIn=" + this.optedIn) + ')';
        }
    }

    /**
     * Same layout as its siblings; only the class and the printed label distinguish it.
     */
    public static final class ListedOrdersTruckEnRouteFirstTruckOptIn extends NotificationOptIn {

        public boolean optedIn;

        public ListedOrdersTruckEnRouteFirstTruckOptIn(boolean optedIn) {
            super(optedIn, null);
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ListedOrdersTruckEnRouteFirstTruckOptIn)) return false;
            ListedOrdersTruckEnRouteFirstTruckOptIn that = (ListedOrdersTruckEnRouteFirstTruckOptIn) other;
            // Both sides must be this exact class and carry the same flag, e.g. (true, true) gives
            // true and (true, false) gives false.
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            int $result = this.optedIn ? 1 : 0;
            return $result;
        }

        @Override
        public String toString() {
            // Label omits the OptIn suffix, e.g. ListedOrdersTruckEnRouteFirstTruck(optedIn=true).
            return ("ListedOrdersTruckEnRouteFirstTruck(optedIn=" + this.optedIn) + ')';
        }
    }

    /**
     * Last of the listed-order variants; like the others it carries nothing but the flag.
     */
    public static final class ListedOrdersTruckEnRouteShowNotificationsOptIn extends NotificationOptIn {

        public boolean optedIn;

        public ListedOrdersTruckEnRouteShowNotificationsOptIn(boolean optedIn) {
            super(optedIn, null);
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            // Called from OnOptInCheckedChangeListener when the switch moves; afterwards equals()
            // against an instance built with the old flag returns false.
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ListedOrdersTruckEnRouteShowNotificationsOptIn)) return false;
            ListedOrdersTruckEnRouteShowNotificationsOptIn that = (ListedOrdersTruckEnRouteShowNotificationsOptIn) other;
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            int $result = this.optedIn ? 1 : 0;
            return $result;
        }

        @Override
        public String toString() {
            return ("ListedOrdersTruckEnRouteShowNotifications(optedIn=" + this.optedIn) + ')';
        }
    }

    /**
     * Has the same fields as ListedOrdersNewOrderOptIn, yet the two never compare equal and never
     * match as the same row, because their classes differ.
     */
    public static final class UnlistedOrdersNewOrderOptIn extends NotificationOptIn {

        public boolean optedIn;

        public UnlistedOrdersNewOrderOptIn(boolean optedIn) {
            super(optedIn, null);
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UnlistedOrdersNewOrderOptIn)) return false;
            UnlistedOrdersNewOrderOptIn that = (UnlistedOrdersNewOrderOptIn) other;
            // Flag comparison only; no other state takes part in equality.
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            int $result = this.optedIn ? 1 : 0;
            return $result;
        }

        @Override
        public String toString() {
            return ("UnlistedOrdersNewOrder(optedIn=" + this.optedIn) + ')';
        }
    }

    /**
     * Kept apart from the listed-order update flag, so changing one leaves the other untouched.
     */
    public static final class UnlistedOrdersOrderUpdateOptIn extends NotificationOptIn {

        public boolean optedIn;

        public UnlistedOrdersOrderUpdateOptIn(boolean optedIn) {
            super(optedIn, null);
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            // Flipping this flag changes equals() and hashCode() results for this instance from
            // then on.
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UnlistedOrdersOrderUpdateOptIn)) return false;
            UnlistedOrdersOrderUpdateOptIn that = (UnlistedOrdersOrderUpdateOptIn) other;
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            int $result = this.optedIn ? 1 : 0;
            return $result;
        }

        @Override
        public String toString() {
            return ("UnlistedOrdersOrderUpdate(optedIn=" + this.optedIn) + ')';
        }
    }

    /**
     * Holds one flag that toString prints as UnlistedOrdersShowNotifications(optedIn=...).
     */
    public static final class UnlistedOrdersShowNotificationsOptIn extends NotificationOptIn {

        public boolean optedIn;

        public UnlistedOrdersShowNotificationsOptIn(boolean optedIn) {
            super(optedIn, null);
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UnlistedOrdersShowNotificationsOptIn)) return false;
            UnlistedOrdersShowNotificationsOptIn that = (UnlistedOrdersShowNotificationsOptIn) other;
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            int $result = this.optedIn ? 1 : 0;
            return $result;
        }

        @Override
        public String toString() {
            return ("UnlistedOrdersShowNotifications(optedIn=" + this.optedIn) + ')';
        }
    }

    /**
     * Independent of the FirstTruck and ShowNotifications variants that follow; no subclass reads
     * another's flag.
     */
    public static final class UnlistedOrdersTruckEnRouteEveryTruckOptIn extends NotificationOptIn {

        public boolean optedIn;

        public UnlistedOrdersTruckEnRouteEveryTruckOptIn(boolean optedIn) {
            super(optedIn, null);
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UnlistedOrdersTruckEnRouteEveryTruckOptIn)) return false;
            UnlistedOrdersTruckEnRouteEveryTruckOptIn that = (UnlistedOrdersTruckEnRouteEveryTruckOptIn) other;
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            int $result = this.optedIn ? 1 : 0;
            return $result;
        }

        @Override
        public String toString() {
            return ("UnlistedOrdersTruckEnRouteEveryTruck(optedIn=" + this.optedIn) + ')';
        }
    }

    /**
     * Construct with the starting state; the instance is then toggled in place rather than
     * replaced.
     */
    public static final class UnlistedOrdersTruckEnRouteFirstTruckOptIn extends NotificationOptIn {

        public boolean optedIn;

        public UnlistedOrdersTruckEnRouteFirstTruckOptIn(boolean optedIn) {
            super(optedIn, null);
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UnlistedOrdersTruckEnRouteFirstTruckOptIn)) return false;
            UnlistedOrdersTruckEnRouteFirstTruckOptIn that = (UnlistedOrdersTruckEnRouteFirstTruckOptIn) other;
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            int $result = this.optedIn ? 1 : 0;
            return $result;
        }

        @Override
        public String toString() {
            return ("UnlistedOrdersTruckEnRouteFirstTruck(optedIn=" + this.optedIn) + ')';
        }
    }

    /**
     * Last of the thirteen subclasses; a new setting kind needs its own subclass, since diffing
     * identifies rows by class.
     */
    public static final class UnlistedOrdersTruckEnRouteShowNotificationsOptIn extends NotificationOptIn {

        public boolean optedIn;

        public UnlistedOrdersTruckEnRouteShowNotificationsOptIn(boolean optedIn) {
            super(optedIn, null);
            this.optedIn = optedIn;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public void setOptedIn(boolean optedIn) {
            this.optedIn = optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UnlistedOrdersTruckEnRouteShowNotificationsOptIn)) return false;
            UnlistedOrdersTruckEnRouteShowNotificationsOptIn that = (UnlistedOrdersTruckEnRouteShowNotificationsOptIn) other;
            return this.optedIn == (that.optedIn);
        }

        @Override
        public int hashCode() {
            int $result = this.optedIn ? 1 : 0;
            return $result;
        }

        @Override
        public String toString() {
            // e.g. UnlistedOrdersTruckEnRouteShowNotifications(optedIn=false) for a false flag.
            return ("UnlistedOrdersTruckEnRouteShowNotifications(optedIn=" + this.optedIn) + ')';
        }
    }
}
