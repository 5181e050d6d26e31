/*
 * Tells a GridLayoutManager how many columns each adapter position spans, using the span size of
 * the calendar item at that position.
 */
package app.calendar.presenter;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.collections.CollectionsKt;

import app.calendar.items.CalendarItem;

public final class MonthSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CalendarAdapter adapter;

    public MonthSpanSizeLookup(CalendarAdapter calendarAdapter) {
        this.adapter = calendarAdapter;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        CalendarItem calendarItem = (CalendarItem) CollectionsKt.getOrNull(this.adapter.getItems(), i);
        // A position with no item, such as one past the end of the list, spans a single column.
        if (calendarItem == null) {
            return 1;
        }
        return calendarItem.getSpanSize();
    }
}
