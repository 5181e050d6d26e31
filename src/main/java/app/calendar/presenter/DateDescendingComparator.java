/*
 * Orders LocalDate values by epoch day with the arguments swapped, so later dates come first; any
 * other type fails the cast.
 */
package app.calendar.presenter;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import org.threeten.bp.LocalDate;

public final class DateDescendingComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((LocalDate) obj2).toEpochDay(), ((LocalDate) obj).toEpochDay());
    }
}
