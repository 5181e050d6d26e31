/*
 * Wraps a comparator and, when it reports a tie, orders by Order id. On a tie, elements that are
 * not Order fail with ClassCastException.
 */
package app.orders4;

import app.orders.request.Order;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class TieBreakComparator<T> implements Comparator {

    public final Comparator comparator;

    @Override
    public final int compare(Object t, Object t2) {
        int compare = this.comparator.compare(t, t2);
        return compare == 0 ? ComparisonsKt.compareValues(((Order) t).id, ((Order) t2).id) : compare;
    }

    public TieBreakComparator(Comparator comparator) {
        this.comparator = comparator;
    }
}
