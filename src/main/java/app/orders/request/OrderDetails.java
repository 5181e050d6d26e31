/*
 * Pairs an order the server returned after an update with the message about that update. It is a
 * value holder whose equals, hashCode and toString cover both fields, so two nulls in the same
 * field count as equal.
 */
package app.orders.request;

import app.order.api.OrderUpdateMessage;

import java.util.Objects;

/**
 * An order as the server returned it after an update, with the message that tells what the update
 * did.
 */
public final class OrderDetails {
    public final Order order;
    public final OrderUpdateMessage updateMessage;

    public OrderDetails(Order order, OrderUpdateMessage updateMessage) {
        this.order = order;
        this.updateMessage = updateMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderDetails)) {
            return false;
        }
        OrderDetails other = (OrderDetails) obj;
        // The order is compared with a null-safe equals, but the message only with ==, so two
        // messages match only when they are the same object.
        return Objects.equals(this.order, other.order) && this.updateMessage == other.updateMessage;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.order, this.updateMessage);
    }

    @Override
    public String toString() {
        return "OrderDetails(order=" + this.order + ", updateMessage=" + this.updateMessage + ')';
    }
}
