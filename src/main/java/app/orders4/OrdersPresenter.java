/*
 * Drives the orders screen on top of the shared orders presenter. It shows a welcome snackbar
 * after loading while the stored flag is unset. On list refresh it opens a calendar on a date
 * reported by the fragment, and it resets the view filter when a badge count arrives. Notification
 * actions are routed through the NotificationController: open and cancel-all are forwarded, and
 * dismiss works directly on its manager and store. The fragment view is cast to OrdersFragment for
 * the snackbar and calendar calls, so it must be that concrete class.
 */
package app.orders4;

import app.activity.StringProvider;

import app.datetime.DateFormatter;

import app.injection.AppInitializer;

import org.threeten.bp.ZoneId;
import app.orders.ui.OrdersFragmentView;
import app.orders.ui.OrdersView;

import app.preferences.HasShowedWelcomeSnackbarPreference;
import app.preferences.PreferencesStore;

import announcements2.NotificationActions;
import announcements2.NotificationController;

import analytics.AnalyticsTracker;

import com.eltara.k.customer.R;
import com.eltara.customer.calendar.SelectionMode;
import com.eltara.k.customer.orders.ui.OrdersFragment;

import kotlin.Unit;

import java.util.Objects;

import network.NetworkStateMonitor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

import app.user.UserRepository;

/**
 * Presenter for the orders screen.
 */
public final class OrdersPresenter extends app.orders.ui.OrdersPresenter implements NotificationActions {
    public final PreferencesStore preferencesManager;
    public final StringProvider strings;
    public final OrdersFragmentView ordersFragment;
    public final OrdersView calendarView;
    public final NotificationController notificationHelper;
    public final AnalyticsTracker analytics;

    @Override
    public int getLayoutResId() {
        // The value is a string resource id taken from archiveLinkResId.
        return this.archiveLinkResId;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        PreferencesStore preferencesManager = this.preferencesManager;
        HasShowedWelcomeSnackbarPreference hasShowedWelcomeSnackbarPreference = HasShowedWelcomeSnackbarPreference.INSTANCE;
        // Reads the raw preference string under has_showed_welcome_snackbar and parses it with
        // Gson. A missing key gives a null string, which Gson turns into null.
        Object stored = preferencesManager.gson.fromJson(preferencesManager.preferences.getString("has_showed_welcome_snackbar", null), Boolean.class);
        // A null parse result counts as false, so the snackbar is shown when nothing has been
        // stored yet.
        if (!((Boolean) (stored == null ? Boolean.FALSE : stored))) {
            // The flag is saved before the snackbar is shown.
            this.preferencesManager.save(hasShowedWelcomeSnackbarPreference, Boolean.TRUE);
            OrdersFragment ordersFragment = (OrdersFragment) this.ordersFragment;
            ordersFragment.showSnackbar(this.strings.getString(R.string.kMCapp_orderList_snackbarText_welcome), 3000);
        }
    }

    @Override
    public void onListRefresh() {
        // Logs an orders_calendar event with no extra values before asking the fragment for a
        // date.
        AnalyticsTracker.trackEvent(this.analytics, "orders_calendar", null, null, null, null, 30);
        ((OrdersFragment) this.ordersFragment).onFirstVisibleItem(new CalendarSelectionCallback());
    }

    // Falls back to the current day when no date was picked.
    private final class CalendarSelectionCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object obj) {
            // The incoming argument is cast to LocalDate, so the fragment must pass a LocalDate or
            // null.
            LocalDate localDate = (LocalDate) obj;
            if (localDate == null) {
                localDate = LocalDate.now();
            }
            // Clears the view to its empty state and selects that single day before the calendar
            // opens with the delivery-days title.
            OrdersPresenter.this.calendarView.showEmptyState();
            OrdersPresenter.this.calendarView.selectDate(localDate, SelectionMode.SINGLE_DAY);
            ((OrdersFragment) OrdersPresenter.this.ordersFragment).openCalendar(R.string.kMCapp_orderDeliveryDays_appBar_title);
            // Returns Unit because the Kotlin Function1 contract requires a result.
            return Unit.INSTANCE;
        }

        CalendarSelectionCallback() {
            // Arity 1 for the Kotlin Lambda base, matching the single date argument.
            super(1);
        }
    }

    @Override
    public void onBadgeCount(int i) {
        // The count value is not used, and every call re-applies a null filter with false.
        this.calendarView.applyFilter(null, false);
    }

    @Override
    public void cancelAll() {
        this.notificationHelper.cancelAll();
    }

    @Override
    public void openOrder(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Opening is left entirely to the notification controller.
        this.notificationHelper.openOrder(id);
    }

    @Override
    public void dismiss(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        NotificationController notificationController = this.notificationHelper;
        Objects.requireNonNull(notificationController);
        Intrinsics.checkNotNullParameter(id, "id");
        // Dismissal is done here rather than in the controller: it cancels the manager entry keyed
        // by id.hashCode(), then removes the stored entry by id. Two ids with equal hash codes
        // would cancel the same manager entry.
        notificationController.manager.cancel(id.hashCode());
        notificationController.store.removeById(id);
    }

    public final int archiveLinkResId = R.string.kMCapp_visibleJalbevel_textLink_checkArchiveSection;

    /**
     * The superclass receives the fragment view first and the orders view second. Only some
     * arguments are null-checked: ordersView, analyticsTracker, fragmentHost, dateFormatter and
     * notificationController are not.
     */
    public OrdersPresenter(OrdersView ordersView, OrdersFragmentView ordersFragmentView, PreferencesStore preferencesManager, StringProvider stringProvider, AnalyticsTracker analyticsTracker, UserRepository userRepository, NetworkStateMonitor networkStateHelper, ZoneId fragmentHost, DateFormatter dateFormatter, NotificationController notificationController, AppInitializer instabugWrapper) {
        super(ordersFragmentView, ordersView, userRepository, networkStateHelper, stringProvider, fragmentHost, dateFormatter, instabugWrapper, analyticsTracker);
        Intrinsics.checkNotNullParameter(ordersFragmentView, "view");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(stringProvider, "strings");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        Intrinsics.checkNotNullParameter(instabugWrapper, "instabugWrapper");
        this.calendarView = ordersView;
        this.ordersFragment = ordersFragmentView;
        this.preferencesManager = preferencesManager;
        this.strings = stringProvider;
        this.analytics = analyticsTracker;
        this.notificationHelper = notificationController;
    }
}
