/*
 * Sorts Announcement objects newest date first by comparing right's date to left's, and null dates
 * sort last.
 */
package app.orders.ui;

import announcement2.Announcement;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DescendingOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((Announcement)right).date, ((Announcement)left).date);
    }
}
