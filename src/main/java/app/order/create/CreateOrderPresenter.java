/*
 * Presenter contract for the create-order screen: back handling, setup from saved state, calendar
 * and app-bar control, plus the search toolbar and calendar selection callbacks it inherits.
 */
package app.order.create;

import android.os.Bundle;

import app.calendar.presenter.CalendarSelectionListener;

import app.search2.SearchToolbarListener;

public interface CreateOrderPresenter extends
    SearchToolbarListener,
    CalendarSelectionListener
{
    boolean onBackPressed();

    void onInitialize(Bundle bundle);

    void observeOrderState(boolean showProgress);

    void reloadCalendar();

    void refreshCalendarState();

    void dismissCalendar();

    void updateAppBarTitle();
}
