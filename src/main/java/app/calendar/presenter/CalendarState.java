/*
 * Holder of two final references, a DateTimeFormatter and a CalendarHelper, given to
 * CalendarPresenter as its state.
 */
package app.calendar.presenter;

import app.display.DateTimeFormatter;

public final class CalendarState {
    public final DateTimeFormatter calendar;
    public final CalendarHelper eventSource;

    public CalendarState(DateTimeFormatter calendar, CalendarHelper eventSource) {
        this.calendar = calendar;
        this.eventSource = eventSource;
    }
}
