/*
 * Pairs an order id with its local start time as a small value object whose equality, hash and
 * printed form all depend on both fields.
 */
package app.order4;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDateTime;

/**
 * Lightweight model to identify a given order
 */
public final class OrderInfo {

    public OrderInfo(String orderId, LocalDateTime localStartTime) {
        this.orderId = orderId;
        this.localStartTime = localStartTime;
    }

    public final String orderId;
    public final LocalDateTime localStartTime;

    /**
     * Intrinsics.areEqual is null-safe, so two infos with null start times compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof OrderInfo))
            return false;
        OrderInfo orderinfo = (OrderInfo)obj;

        if (!Intrinsics.areEqual(orderId, orderinfo.orderId))
            return false;
        if (!Intrinsics.areEqual(localStartTime, orderinfo.localStartTime))
            return false;

        return true;
    }

    public int hashCode() {
        // orderId is dereferenced here without a check, so hashing needs a non-null id, while a
        // null start time adds 0.
        int i = orderId.hashCode();
        // Result is 31 times the id hash plus the time hash; for example, id "A" (hash 65) with a
        // null time gives 65 * 31 = 2015.
        i = i * 31;
        LocalDateTime localStartTime = this.localStartTime;
        i = i + (localStartTime == null ? 0 : localStartTime.hashCode());
        return i;
    }

    public String toString() {
        // Prints as OrderInfo(id=..., localStartTime=...), with null fields shown as the text
        // null.
        return (new StringBuilder("OrderInfo(id=")).append(this.orderId).append(", localStartTime=").append(this.localStartTime).append(')').toString();
    }
}
