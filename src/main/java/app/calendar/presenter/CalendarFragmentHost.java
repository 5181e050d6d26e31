package app.calendar.presenter;

/**
 * The calendar screen as its presenter sees it.
 */
public interface CalendarFragmentHost {
}
