/*
 * Logistics view contract; it adds nothing beyond CalendarSelectionListener.
 */
package app.createorder.logistics;

import app.calendar.presenter.CalendarSelectionListener;

public interface LogisticsView extends CalendarSelectionListener {
}
