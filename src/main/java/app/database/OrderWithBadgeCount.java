/*
 * Gives an order id and its count value semantics, so rows compare, hash and print by content
 * rather than identity.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

/**
 * Query row: orderId and its count of unread notifications. Value type: equal when both fields match.
 */
public final class OrderWithBadgeCount {
    public final String orderId;

    public final int badgeCount;

    public OrderWithBadgeCount(String orderId, int badgeCount) {
        // A null orderId throws here, which lets hashCode call orderId.hashCode() unguarded.
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
        this.badgeCount = badgeCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderWithBadgeCount)) return false;

        OrderWithBadgeCount that = (OrderWithBadgeCount) other;

        if (!Intrinsics.areEqual(this.orderId, that.orderId)) return false;
        return this.badgeCount == that.badgeCount;
    }

    @Override
    public int hashCode() {
        int result = orderId.hashCode();
        // Example: orderId "a" hashes to 97, so badgeCount 2 gives 97 * 31 + 2 = 3009; large
        // values wrap around in int arithmetic.
        result = result * 31 + badgeCount;
        return result;
    }

    @Override
    public String toString() {
        return "OrderWithBadgeCount(orderId=" + orderId + ", badgeCount=" + badgeCount + ')';
    }
}
