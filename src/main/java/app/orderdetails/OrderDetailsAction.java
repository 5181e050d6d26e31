/*
 * Actions an order-details row can carry, read by callers through OrderDetailsItem.getAction. Four
 * data-less cases each have one shared instance and, with no equals override, compare by identity.
 * OpenPayloadDetails and OpenAdditionInformation carry data and define value equality and hashing
 * over it.
 */
package app.orderdetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.model3.Payload;

public abstract class OrderDetailsAction {

    /**
     * the marker argument is ignored; every subclass here passes null.
     */
    public OrderDetailsAction(DefaultConstructorMarker marker) {
    }

    public static final class DefaultAction extends OrderDetailsAction {
        /**
         * shared instance that every DateListItem holds.
         */
        public static final DefaultAction instance = new DefaultAction();

        public DefaultAction() { super(null); }
    }

    public static final class EmptyAction extends OrderDetailsAction {
        public static final EmptyAction instance = new EmptyAction();

        public EmptyAction() { super(null); }
    }

    public static final class NoAction extends OrderDetailsAction {
        public static final NoAction instance = new NoAction();

        public NoAction() { super(null); }
    }

    public static final class LoadingAction extends OrderDetailsAction {
        /**
         * shared instance that every OrderDetailsLoadingItem holds.
         */
        public static final LoadingAction instance = new LoadingAction();

        public LoadingAction() { super(null); }
    }

    /**
     * carries the order item id, which may be null, and the payload chosen for the details view.
     */
    public static final class OpenPayloadDetails extends OrderDetailsAction {
        public final String orderItemId;
        public final Payload selectedPayload;

        public OpenPayloadDetails(String orderItemId, Payload selectedPayload) {
            super(null);
            this.orderItemId = orderItemId;
            this.selectedPayload = selectedPayload;
        }

        public final String getOrderItemId() {
            return orderItemId;
        }

        public final Payload getSelectedPayload() {
            return selectedPayload;
        }

        public String toString() {
            return "OpenPayloadDetails(orderItemId=" + orderItemId + ", selectedPayload=" + selectedPayload + ')';
        }

        public int hashCode() {
            // a null orderItemId hashes as 0, while selectedPayload is hashed directly and so must
            // be non-null here; e.g. id "A" gives "A".hashCode()*31 plus the payload hash.
            return (orderItemId == null ? 0 : orderItemId.hashCode()) * 31 +
                    selectedPayload.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof OpenPayloadDetails)) {
                return false;
            }

            OpenPayloadDetails openPayloadDetails = (OpenPayloadDetails) other;
            // both fields are compared in order with null-safe areEqual.
            if (!Intrinsics.areEqual(orderItemId, openPayloadDetails.orderItemId)) {
                return false;
            }

            if (!Intrinsics.areEqual(selectedPayload, openPayloadDetails.selectedPayload)) {
                return false;
            }

            return true;
        }
    }

    public final static class OpenAdditionInformation extends OrderDetailsAction {
        /**
         * text shown in the additional-information row; it may be null, which hashes to 0.
         */
        public final String additionalInformation;

        public OpenAdditionInformation(String additionalInformation) {
            super(null);
            this.additionalInformation = additionalInformation;
        }

        public final String getAdditionalInformation() {
            return additionalInformation;
        }

        public String toString() {
            return "OpenAdditionInformation(additionalInformation=" + additionalInformation + ')';
        }


        public int hashCode() {
            return this.additionalInformation == null ? 0 : this.additionalInformation.hashCode();
        }

        /**
         * equal exactly when the other object is an OpenAdditionInformation with an equal text, so
         * equality of the wrapping row item reduces to this check.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenAdditionInformation)) {
                return false;
            }
            OpenAdditionInformation openAdditionInformation = (OpenAdditionInformation) other;
            if (!Intrinsics.areEqual(this.additionalInformation, openAdditionInformation.additionalInformation)) {
                return false;
            }
            return true;
        }
    }
}
