/*
 * User actions for the ticket list: one abstract base with nested subclasses, most of them
 * stateless with one shared instance, and a few carrying data such as a comment, water and
 * concrete amounts or a navigation target. Items such as TicketListOtherPageItem and
 * TicketListRiskAssessmentItem hold an action and compare it with Intrinsics.areEqual. Stateless
 * actions therefore match by identity through their shared instance, and data actions match by
 * value through their own equals and hashCode. Every subclass reaches the base constructor with a
 * null marker argument, which it ignores.
 */
package app.ticket;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import site.model.Address;
import site.model.Location;
/**
 * Abstract with only a marker constructor, so each subclass must call it, directly or through
 * CommentAction.
 */
public abstract class TicketListAction {

    /**
     * The marker parameter is unused; every caller here passes null.
     */
    public TicketListAction(DefaultConstructorMarker marker) {
    }

    public static final class BackAction extends TicketListAction {
        /**
         * Set in the static block below, to the same effect as the field initializers of the other
         * singletons; TicketListPaperlessItem.getAction returns it.
         */
        public static final BackAction instance;

        public BackAction() {
            super(null);
        }

        static {
            // The static block creates the one shared BackAction when the class is first
            // initialized.
            BackAction backAction = new BackAction();
            instance = backAction;
        }
    }

    public static final class CancelAction extends TicketListAction {
        /**
         * Stateless actions keep Object's identity equals, so comparisons match only when the
         * shared instance is used rather than a fresh new CancelAction(); the same holds for every
         * singleton below.
         */
        public static final CancelAction instance = new CancelAction();

        public CancelAction() {
            super(null);
        }
    }

    public static final class CloseAction extends TicketListAction {
        public static final CloseAction instance = new CloseAction();

        public CloseAction() {
            super(null);
        }
    }

    public static final class ConfirmAction extends TicketListAction {
        public static final ConfirmAction instance = new ConfirmAction();

        public ConfirmAction() {
            super(null);
        }
    }

    public static final class DismissAction extends TicketListAction {
        public static final DismissAction instance = new DismissAction();

        public DismissAction() {
            super(null);
        }
    }

    public static final class OpenDocumentAction extends TicketListAction {
        public static final OpenDocumentAction instance = new OpenDocumentAction();

        public OpenDocumentAction() {
            super(null);
        }
    }

    public static final class RefreshAction extends TicketListAction {
        public static final RefreshAction instance = new RefreshAction();

        public RefreshAction() {
            super(null);
        }
    }

    public static final class RetryAction extends TicketListAction {
        public static final RetryAction instance = new RetryAction();

        public RetryAction() {
            super(null);
        }
    }

    public static final class ShareAction extends TicketListAction {
        public static final ShareAction instance = new ShareAction();

        public ShareAction() {
            super(null);
        }
    }

    public static final class SignTicketAction extends TicketListAction {
        public static final SignTicketAction instance = new SignTicketAction();

        public SignTicketAction() {
            super(null);
        }
    }

    public static final class DeliveredAction extends TicketListAction {
        public static final DeliveredAction instance = new DeliveredAction();

        public DeliveredAction() {
            super(null);
        }
    }

    public static final class SkipAction extends TicketListAction {
        public static final SkipAction instance = new SkipAction();

        public SkipAction() {
            super(null);
        }
    }

    /**
     * Base for actions tied to a list position and a comment; setDeleted is the only mutator it
     * exposes, so callers can flag a comment as removed without knowing the concrete type.
     */
    public abstract static class CommentAction extends TicketListAction {

        public static final class NoSignatureAction extends CommentAction {
            public final int position;
            public final String comment;
            /**
             * Mutable and part of equals and hashCode, so changing it while the action sits in a
             * hash-based collection leaves it in the wrong bucket.
             */
            public boolean deleted;

            // Bit 4 of defaults makes deleted fall back to false
            public NoSignatureAction(int position, String comment, boolean deleted, int defaults) {
                // No explicit super call is needed: the implicit CommentAction() passes the null
                // marker up.
                this.position = position;
                this.comment = comment;
                // Example: defaults = 4 with deleted true stores false; defaults = 0 keeps the
                // given value.
                this.deleted = (defaults & 4) != 0 ? false : deleted;
            }

            @Override
            public String getComment() {
                return this.comment;
            }

            @Override
            public int getPosition() {
                return this.position;
            }

            @Override
            public void setDeleted(boolean z) {
                this.deleted = z;
            }

            /**
             * The label reads NoSignature, not the class name NoSignatureAction.
             */
            public String toString() {
                StringBuilder builder = new StringBuilder("NoSignature(position=");
                builder.append(this.position);
                builder.append(", comment=");
                builder.append((Object) this.comment);
                builder.append(", deleted=");
                return builder.append(this.deleted).append(')').toString();
            }

            @Override
            public int hashCode() {
                // Example: position 2, comment null and deleted true give (2 * 31 + 0) * 31 + 1 =
                // 1923.
                int i = this.position * 31;
                String str = this.comment;
                int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
                int i2 = this.deleted ? 1 : 0;
                return hashCode + i2;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof NoSignatureAction)) {
                    return false;
                }
                NoSignatureAction noSignatureAction = (NoSignatureAction) obj;
                return this.position == noSignatureAction.position && Intrinsics.areEqual(this.comment, noSignatureAction.comment) && this.deleted == noSignatureAction.deleted;
            }
        }

        public CommentAction() {
            super(null);
        }

        public abstract String getComment();

        public abstract int getPosition();

        /**
         * Implementations decide what deleted means; NoSignatureAction just stores the flag, which
         * also changes its equals and hashCode.
         */
        public abstract void setDeleted(boolean z);
    }

    public static final class AddWaterAction extends TicketListAction {
        public final int position;
        /**
         * Both amounts are mutable and may be null; equals treats two nulls as equal and hashCode
         * counts null as 0.
         */
        public String waterAmount;
        public String concreteAmount;
        public boolean delete;

        // Bit 8 of defaults makes delete fall back to false
        public AddWaterAction(int position, String waterAmount, String concreteAmount, boolean delete, int defaults) {
            super(null);
            this.position = position;
            this.waterAmount = waterAmount;
            this.concreteAmount = concreteAmount;
            // Example: new AddWaterAction(3, "2", "5", true, 8) stores delete as false because bit
            // 8 is set.
            this.delete = (defaults & 8) != 0 ? false : delete;
        }

        @Override
        public int hashCode() {
            // Example: position 1, both amounts null and delete false give ((31 + 0) * 31 + 0) *
            // 31 + 0 = 29791.
            int i = this.position * 31;
            String str = this.waterAmount;
            int i2 = 0;
            int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.concreteAmount;
            if (str2 != null) {
                i2 = str2.hashCode();
            }
            int i3 = (hashCode + i2) * 31;
            int i4 = this.delete ? 1 : 0;
            return i3 + i4;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddWaterAction)) {
                return false;
            }
            AddWaterAction addWaterAction = (AddWaterAction) obj;
            return this.position == addWaterAction.position && Intrinsics.areEqual(this.waterAmount, addWaterAction.waterAmount) && Intrinsics.areEqual(this.concreteAmount, addWaterAction.concreteAmount) && this.delete == addWaterAction.delete;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("AddWater(position=");
            builder.append(this.position);
            builder.append(", waterAmount=");
            builder.append((Object) this.waterAmount);
            builder.append(", concreteAmount=");
            builder.append((Object) this.concreteAmount);
            builder.append(", delete=");
            return builder.append(this.delete).append(')').toString();
        }
    }

    public static final class NavigateToAddressAction extends TicketListAction {
        public final String siteId;
        public final String line1;
        public final Address address;
        public final String addressText;
        public final Location location;

        /**
         * siteId and line1 are checked non-null here, which lets hashCode call their hashCode
         * directly, while address, addressText and location may be null.
         */
        public NavigateToAddressAction(String str, String str2, Address address, String str3, Location location) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "siteId");
            Intrinsics.checkNotNullParameter(str2, "line1");
            this.siteId = str;
            this.line1 = str2;
            this.address = address;
            this.addressText = str3;
            this.location = location;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToAddressAction)) {
                return false;
            }
            NavigateToAddressAction navigateToAddressAction = (NavigateToAddressAction) obj;
            return Intrinsics.areEqual(this.siteId, navigateToAddressAction.siteId) && Intrinsics.areEqual(this.line1, navigateToAddressAction.line1) && Intrinsics.areEqual(this.address, navigateToAddressAction.address) && Intrinsics.areEqual(this.addressText, navigateToAddressAction.addressText) && Intrinsics.areEqual(this.location, navigateToAddressAction.location);
        }

        @Override
        public int hashCode() {
            // Folds the five fields in order with multiplier 31, using 0 for each null optional
            // field.
            int lineHash = (this.siteId.hashCode() * 31 + this.line1.hashCode()) * 31;
            Address address = this.address;
            int i = 0;
            int hashCode = (lineHash + (address == null ? 0 : address.hashCode())) * 31;
            String str = this.addressText;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            Location location2 = this.location;
            if (location2 != null) {
                i = location2.hashCode();
            }
            return hashCode2 + i;
        }

        /**
         * Absent optional fields print as null.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder("NavigateToAddress(siteId=");
            builder.append(this.siteId);
            builder.append(", line1=");
            builder.append(this.line1);
            builder.append(", address=");
            builder.append(this.address);
            builder.append(", addressText=");
            builder.append((Object) this.addressText);
            builder.append(", location=");
            builder.append(this.location);
            builder.append(')');
            return builder.toString();
        }
    }
}
