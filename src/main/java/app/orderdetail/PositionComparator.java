/*
 * Orders PositionedItem values by ascending position; each argument is cast, so other types throw.
 */
package app.orderdetail;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PositionComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((PositionedItem) t).getPosition(), ((PositionedItem) t2).getPosition());
    }
}
