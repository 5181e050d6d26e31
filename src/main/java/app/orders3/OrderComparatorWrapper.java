/*
 * Wraps a comparator so that orders it treats as equal are then ordered by id, in descending
 * order, giving a total order between two orders.
 */
package app.orders3;

import app.orders.request.Order;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class OrderComparatorWrapper<T> implements Comparator {
    public final Comparator comparator;

    public OrderComparatorWrapper(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.comparator.compare(first, second);
        return compare == 0 ? ComparisonsKt.compareValues(((Order) second).id, ((Order) first).id) : compare;
    }
}
