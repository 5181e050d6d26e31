/*
 * Callbacks for a calendar selection being cancelled or confirmed.
 */
package app.calendar.presenter;

public interface CalendarSelectionListener {
    void onSelectionCancelled();

    void onSelectionConfirmed();
}
