/*
 * Response to an order update that pairs the resulting order with an OrderUpdateMessage outcome;
 * both fields are exposed only through getters.
 */
package app.order.api;

import kotlin.jvm.internal.Intrinsics;

public final class OrderUpdateResponseApiObject {
    private OrderUpdateMessage message;
    private OrderApiObject order;

    public final OrderUpdateMessage getMessage() {
        return this.message;
    }

    public final OrderApiObject getOrder() {
        return this.order;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderUpdateResponseApiObject)) {
            return false;
        }
        OrderUpdateResponseApiObject orderUpdateResponseApiObject = (OrderUpdateResponseApiObject) other;
        // The order is compared null-safely through Intrinsics.areEqual, while the message is an
        // enum and is compared by identity, which also handles null.
        if (!Intrinsics.areEqual(this.order, orderUpdateResponseApiObject.order) || this.message != orderUpdateResponseApiObject.message) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Both fields get a null guard here. Each counts as 0 when absent.
        int hashCode = (this.order == null ? 0 : this.order.hashCode()) * 31;
        // For example, a null order with message ORDER_UPDATED hashes to just that constant's
        // hash.
        OrderUpdateMessage orderUpdateMessage = this.message;
        return hashCode + (orderUpdateMessage == null ? 0 : orderUpdateMessage.hashCode());
    }

    /**
     * Lists the order before the message, matching the field order used in equals and hashCode.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("OrderUpdateResponseApiObject(order=");
        sb.append(this.order);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
