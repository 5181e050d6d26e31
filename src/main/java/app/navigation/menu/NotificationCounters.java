/*
 * Immutable value of four nullable badge lists: badge counts and digital badges, each split into
 * current and archived orders. The constructor with an int mask and copy$default let callers leave
 * lists out, using one mask bit per list in constructor order. equals, hashCode and toString cover
 * the same four lists in that order.
 */
package app.navigation.menu;

import app.database.OrderWithBadgeCount;
import app.database.OrderWithDigitalBadge;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotificationCounters {
    public final List<OrderWithBadgeCount> archivedOrdersBadgeAmounts;
    public final List<OrderWithBadgeCount> currentOrdersBadgeAmounts;
    public final List<OrderWithDigitalBadge> archivedOrdersDigitalBadges;
    public final List<OrderWithDigitalBadge> currentOrdersDigitalBadges;

    /**
     * Parameters go in this order: current badge amounts, archived badge amounts, current digital
     * badges, archived digital badges. This differs from the order in which the fields are
     * declared.
     */
    public NotificationCounters(List<OrderWithBadgeCount> list, List<OrderWithBadgeCount> list2, List<OrderWithDigitalBadge> list3, List<OrderWithDigitalBadge> list4) {
        this.currentOrdersBadgeAmounts = list;
        this.archivedOrdersBadgeAmounts = list2;
        this.currentOrdersDigitalBadges = list3;
        this.archivedOrdersDigitalBadges = list4;
    }

    /**
     * Each set bit keeps that list from the existing object instead of taking the argument; bits
     * 1, 2, 4 and 8 map to the four constructor positions. Example: mask 6 keeps
     * archivedOrdersBadgeAmounts and currentOrdersDigitalBadges and takes the other two lists from
     * the arguments.
     */
    public static NotificationCounters copy$default(NotificationCounters notificationCounters, List list, List list2, List list3, List list4, int i) {
        if ((i & 1) != 0) {
            list = notificationCounters.currentOrdersBadgeAmounts;
        }
        if ((i & 2) != 0) {
            list2 = notificationCounters.archivedOrdersBadgeAmounts;
        }
        if ((i & 4) != 0) {
            list3 = notificationCounters.currentOrdersDigitalBadges;
        }
        if ((i & 8) != 0) {
            list4 = notificationCounters.archivedOrdersDigitalBadges;
        }
        return new NotificationCounters(list, list2, list3, list4);
    }

    /**
     * Here a set bit nulls that position instead, so mask 15 (1+2+4+8) leaves all four lists null,
     * whatever is passed in.
     */
    public NotificationCounters(List list, List list2, List list3, List list4, int i) {
        if ((i & 1) != 0) {
            list = null;
        }
        if ((i & 2) != 0) {
            list2 = null;
        }
        if ((i & 4) != 0) {
            list3 = null;
        }
        if ((i & 8) != 0) {
            list4 = null;
        }
        this.currentOrdersBadgeAmounts = list;
        this.archivedOrdersBadgeAmounts = list2;
        this.currentOrdersDigitalBadges = list3;
        this.archivedOrdersDigitalBadges = list4;
    }

    /**
     * Empty counters: every list is null.
     */
    public NotificationCounters() {
        this(null, null, null, null, 15);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationCounters)) {
            return false;
        }
        NotificationCounters notificationCounters = (NotificationCounters) obj;
        // Intrinsics.areEqual is null-safe, and lists compare element by element, so two instances
        // built from equal lists are equal.
        return Intrinsics.areEqual(this.currentOrdersBadgeAmounts, notificationCounters.currentOrdersBadgeAmounts) && Intrinsics.areEqual(this.archivedOrdersBadgeAmounts, notificationCounters.archivedOrdersBadgeAmounts) && Intrinsics.areEqual(this.currentOrdersDigitalBadges, notificationCounters.currentOrdersDigitalBadges) && Intrinsics.areEqual(this.archivedOrdersDigitalBadges, notificationCounters.archivedOrdersDigitalBadges);
    }

    @Override
    public int hashCode() {
        List<OrderWithBadgeCount> list = this.currentOrdersBadgeAmounts;
        // Standard 31-multiplier hash in which a null list counts as 0; an instance with all four
        // lists null hashes to 0.
        int iHashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<OrderWithBadgeCount> list2 = this.archivedOrdersBadgeAmounts;
        int iHashCode2 = (iHashCode + (list2 == null ? 0 : list2.hashCode())) * 31;
        List<OrderWithDigitalBadge> list3 = this.currentOrdersDigitalBadges;
        int iHashCode3 = (iHashCode2 + (list3 == null ? 0 : list3.hashCode())) * 31;
        List<OrderWithDigitalBadge> list4 = this.archivedOrdersDigitalBadges;
        return iHashCode3 + (list4 != null ? list4.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sbA = new StringBuilder("NotificationCounters(currentOrdersBadgeAmounts=");
        sbA.append(this.currentOrdersBadgeAmounts);
        sbA.append(", archivedOrdersBadgeAmounts=");
        sbA.append(this.archivedOrdersBadgeAmounts);
        sbA.append(", currentOrdersDigitalBadges=");
        sbA.append(this.currentOrdersDigitalBadges);
        sbA.append(", archivedOrdersDigitalBadges=");
        return sbA.append(this.archivedOrdersDigitalBadges).append(')').toString();
    }
}
