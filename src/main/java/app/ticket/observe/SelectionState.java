package app.ticket.observe;

import kotlin.jvm.internal.Intrinsics;

/**
 * One entry of the ticket pager, and the ticket currently selected in it. A selected ticket is
 * known by its payload id; the paper ticket (TelnoRio) also carries its order and order item ids.
 * TicketSelection and Selection are built by the list and by the per-ticket counts from the same
 * three ids, and compare equal to each other, so a count stored under one is found under the other.
 */
public abstract class SelectionState {

    public abstract static class Selected extends SelectionState {
        public final String payloadId;

        public Selected(String payloadId) {
            this.payloadId = payloadId;
        }
    }

    public static class TelnoRio extends Selected {
        public final String orderId;
        public final String orderItemId;

        public TelnoRio(String payloadId, String orderId, String orderItemId) {
            super(payloadId);
            this.orderId = orderId;
            this.orderItemId = orderItemId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TelnoRio)) {
                return false;
            }
            TelnoRio that = (TelnoRio) other;
            return Intrinsics.areEqual(this.payloadId, that.payloadId)
                    && Intrinsics.areEqual(this.orderId, that.orderId)
                    && Intrinsics.areEqual(this.orderItemId, that.orderItemId);
        }

        @Override
        public int hashCode() {
            int result = this.payloadId == null ? 0 : this.payloadId.hashCode();
            result = (result * 31) + (this.orderId == null ? 0 : this.orderId.hashCode());
            return (result * 31) + (this.orderItemId == null ? 0 : this.orderItemId.hashCode());
        }

        @Override
        public String toString() {
            return "TelnoRio(payloadId=" + this.payloadId + ", orderId=" + this.orderId + ", orderItemId=" + this.orderItemId + ')';
        }
    }

    /** A pager entry built from a payload. */
    public static final class TicketSelection extends TelnoRio {
        public TicketSelection(String payloadId, String orderId, String orderItemId) {
            super(payloadId, orderId, orderItemId);
        }
    }

    /** The key under which a ticket's count is stored. */
    public static final class Selection extends TelnoRio {
        public Selection(String payloadId, String orderId, String orderItemId) {
            super(payloadId, orderId, orderItemId);
        }
    }
}
