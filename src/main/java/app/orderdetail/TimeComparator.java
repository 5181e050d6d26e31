package app.orderdetail;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders items by ascending time; an item without a time comes first. TicketListViewModel keeps the
 * later of a stored and a loaded item at the same position.
 */
public final class TimeComparator implements Comparator<PositionedItem> {
    public static final TimeComparator INSTANCE = new TimeComparator();

    @Override
    public final int compare(PositionedItem t, PositionedItem t2) {
        return ComparisonsKt.compareValues(t.getTime(), t2.getTime());
    }
}
