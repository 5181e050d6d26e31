/*
 * Drives the archive-orders calendar screen. On a list refresh it logs an analytics event. It then
 * hands the fragment a callback that, once given a date, hides the progress indicator, selects
 * that day in the calendar and opens the calendar with the archive title. The fragment passed in
 * must be an OrdersFragment, because both the callback and the refresh cast it to that type.
 */
package app.orders3;

import analytics.AnalyticsTracker;

import app.activity.StringProvider;

import app.datetime.DateFormatter;

import app.injection.AppInitializer;

import app.orders.ui.OrdersFragmentView;
import app.orders.ui.OrdersPresenter;
import app.orders.ui.OrdersView;

import app.user.UserRepository;

import com.eltara.k.customer.R;
import com.eltara.customer.calendar.SelectionMode;
import com.eltara.k.customer.orders.ui.OrdersFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import network.NetworkStateMonitor;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public final class ArchiveCalendarPresenter extends OrdersPresenter {
    public final AnalyticsTracker analytics2;
    public final OrdersFragmentView fragment;
    public final int layoutResId;
    public OrdersView calendarView;

    /**
     * One-argument callback that receives a LocalDate or null. Null falls back to today, so the
     * calendar always has a day to select.
     */
    private final class ArchiveDateSelectedHandler extends Lambda implements Function1 {
        ArchiveDateSelectedHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            LocalDate selectedDate = (LocalDate) obj;
            LocalDate localDate = selectedDate == null ? LocalDate.now() : selectedDate;
            ArchiveCalendarPresenter.this.calendarView.hideProgress();
            // The day is selected before openCalendar runs, so the calendar has its selection in
            // place when it appears.
            ArchiveCalendarPresenter.this.calendarView.selectDate(localDate, SelectionMode.SINGLE_DAY);
            ((OrdersFragment) ArchiveCalendarPresenter.this.fragment).openCalendar(R.string.MCapp_archiveDeliveryDays_appBar_title);
            return Unit.INSTANCE;
        }
    }

    public ArchiveCalendarPresenter(OrdersView ordersView, OrdersFragmentView ordersFragmentView, AnalyticsTracker analyticsTracker, UserRepository userRepository, NetworkStateMonitor networkStateMonitor, StringProvider stringProvider, ZoneId zoneProvider, DateFormatter dateFormatter, AppInitializer appInitializer) {
        super(ordersFragmentView, ordersView, userRepository, networkStateMonitor, stringProvider, zoneProvider, dateFormatter, appInitializer, analyticsTracker);
        Intrinsics.checkNotNullParameter(ordersFragmentView, "view");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(networkStateMonitor, "networkStateHelper");
        Intrinsics.checkNotNullParameter(stringProvider, "strings");
        Intrinsics.checkNotNullParameter(appInitializer, "instabugWrapper");
        // The same OrdersView given to the parent is kept here too, so the date callback can call
        // hideProgress and selectDate on it.
        this.calendarView = ordersView;
        this.fragment = ordersFragmentView;
        this.analytics2 = analyticsTracker;
        // Fixed at construction, so getLayoutResId returns this same string resource id on every
        // call.
        this.layoutResId = R.string.kMCapp_visibleJalbevel_textLink_checkOrderSection;
    }

    @Override
    public int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public void onListRefresh() {
        // The trailing 30 is the Kotlin default-argument mask. Bits one to four are set, so the
        // four null arguments are replaced by their declared defaults and only the event name is
        // supplied.
        AnalyticsTracker.track$default(this.analytics2, "archive_calendar", null, null, null, null, 30);
        OrdersFragmentView ordersFragmentView = this.fragment;
        ((OrdersFragment) ordersFragmentView).onFirstVisibleItem(new ArchiveDateSelectedHandler());
    }
}
