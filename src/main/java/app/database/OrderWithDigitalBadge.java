/*
 * Value that pairs an order id with whether that order has a digital badge. The id must be
 * non-null, and both fields take part in equals, hashCode and toString.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

public final class OrderWithDigitalBadge {
    public final String orderId;

    public final boolean hasDigitalBadge;

    public OrderWithDigitalBadge(String orderId, boolean hasDigitalBadge) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
        this.hasDigitalBadge = hasDigitalBadge;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderWithDigitalBadge)) return false;

        OrderWithDigitalBadge that = (OrderWithDigitalBadge) other;

        if (!Intrinsics.areEqual(this.orderId, that.orderId)) return false;
        return this.hasDigitalBadge == that.hasDigitalBadge;
    }

    @Override
    public int hashCode() {
        int result = orderId.hashCode();
        // A true flag adds 1 after the multiply by 31: for an id that hashes to 10, true gives 311
        // and false gives 310.
        result = result * 31 + (hasDigitalBadge ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderWithDigitalBadge(orderId=" + orderId + ", hasDigitalBadge=" + hasDigitalBadge + ')';
    }
}
