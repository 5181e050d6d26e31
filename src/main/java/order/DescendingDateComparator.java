/*
 * Sorts Pairs by the ZonedDateTime in their first slot, newest first, by comparing the second
 * argument against the first.
 */
package order;

import kotlin.Pair;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import org.threeten.bp.ZonedDateTime;

public final class DescendingDateComparator<T> implements Comparator {

    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues((ZonedDateTime) ((Pair) t2).getFirst(), (ZonedDateTime) ((Pair) t).getFirst());
    }
}
