/*
 * Binder for calendar items that also answers whether more can load, clears selection and scrolls.
 */
package app.calendar.presenter;

import adapters.ViewBinder;

import app.calendar.items.CalendarItem;

public interface CalendarView extends ViewBinder<CalendarItem> {
    boolean canLoadMore();

    void clearSelection();

    void scrollToSelected();
}
