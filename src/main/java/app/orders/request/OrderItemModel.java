/*
 * Pairs an order item id with a local start date-time as an immutable value, with equality and
 * hashing over both fields.
 */
package app.orders.request;

import org.threeten.bp.LocalDateTime;

import java.util.Objects;

/**
 * Start time change of one order item, as kept for an offline order update.
 */
public final class OrderItemModel {
    public final String id;
    public final LocalDateTime localStartDatetime;

    public OrderItemModel(String id, LocalDateTime localStartDatetime) {
        this.id = id;
        this.localStartDatetime = localStartDatetime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderItemModel)) {
            return false;
        }
        OrderItemModel other = (OrderItemModel) obj;
        // Objects.equals allows either field to be null; two models with null ids and equal times
        // are equal.
        return Objects.equals(this.id, other.id) && Objects.equals(this.localStartDatetime, other.localStartDatetime);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so the model works as a map key or set element.
        return Objects.hash(this.id, this.localStartDatetime);
    }

    @Override
    public String toString() {
        return "OrderItemModel(id=" + this.id + ", localStartDatetime=" + this.localStartDatetime + ')';
    }
}
