/*
 * Stateless two-argument function that merges two order sets into their union and is shared
 * through a single instance.
 */
package app.orders;

import app.orders.request.Order;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Set;

public final class OrderSetMerger extends Lambda<Set<? extends Order>> implements Function2<Set<? extends Order>, Set<? extends Order>, Set<? extends Order>> {
    /**
     * Safe to share, since invoke keeps no state between calls.
     */
    public static final OrderSetMerger INSTANCE = new OrderSetMerger();

    public OrderSetMerger() {
        super(2);
    }

    @Override
    public final Set<? extends Order> invoke(Set<? extends Order> set, Set<? extends Order> set2) {
        Intrinsics.checkNotNullParameter(set, "orders");
        Intrinsics.checkNotNullParameter(set2, "appendOrders");
        // Kotlin's plus returns a new set with the first set's elements followed by any new ones
        // from the second. An order present in both, by equals, appears once, and neither input is
        // changed.
        return SetsKt.plus(set, set2);
    }
}
