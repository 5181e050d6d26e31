/*
 * Drives the create-order screen by sitting between a CreateOrderView and a CreateOrderViewModel.
 * View events are forwarded to the model, and model LiveData is pushed back to the view through
 * ViewModelObserver instances tagged by kind. The model is fetched from a dagger.Lazy on the first
 * getModel call, so constructing the presenter does not build it. onInitialize registers most
 * observers, observeOrderState adds a search-text observer, and onSearchCollapsed removes every
 * search-text observer bound to the view. Calendar callbacks check whether the current screen sits
 * in the duplicate-order graph to choose between logging plus a special exit, and simply
 * navigating up.
 */
package app.order.create;

import android.os.Bundle;

import app.activity.StringProvider;

import analytics.AnalyticsTracker;

import app.calendar.presenter.AppCalendar;

import com.eltara.customer.orders.create.OrderCreateMode;

import app.ssd.CollectionUtilsKt;

import java.util.List;
import java.util.Objects;

public final class CreateOrderPresenterImpl implements CreateOrderPresenter {
    /**
     * Destination ids of the calendar screens; the delivery-date title is set only while one of
     * them is current.
     */
    public static final List<Integer> CALENDAR_FRAGMENT_IDS;

    public final CreateOrderView view;

    public final dagger.Lazy<CreateOrderViewModel> lazyModel;

    public final AnalyticsTracker analyticsService;

    public final StringProvider strings;

    /**
     * Kotlin lazy wrapper around lazyModel; getValue runs the initializer at most once and then
     * returns the cached model.
     */
    public final kotlin.Lazy model$delegate;

    public final CreateOrderViewModel getModel() {
        return (CreateOrderViewModel)model$delegate.getValue();
    }

    @Override
    public boolean onBackPressed() {
        boolean returnValue;
        // Returning true tells the caller the back press was consumed. While navigation is locked,
        // every back press is swallowed. Otherwise only a visible calendar with unsaved changes is
        // closed, and every other case returns false so the default back handling runs.
        if (!view.isNavigationLocked()) {
            if (view.isCalendarVisible() && view.isCalendarDirty()) {
                view.hideCalendar();
                returnValue = true;
            } else {
                returnValue = false;
            }
        } else {
            returnValue = true;
        }
        return returnValue;
    }

    @Override
    public void onInitialize(Bundle bundle) {
        // A null bundle means a fresh start, so the mode is picked from the model. With a saved
        // bundle, setOrderMode is not called again; only the selection and the calendar state are
        // rebuilt.
        if (bundle == null) {
            OrderCreateMode orderMode;
            // Edit is tested first, so a model reporting both edit and duplicate gets EDIT, and
            // neither flag gives CREATE.
            if (getModel().isEditOrder()) {
                orderMode = OrderCreateMode.EDIT;
            } else {
                if (getModel().isDuplicateOrder()) {
                    orderMode = OrderCreateMode.DUPLICATE;
                } else {
                    orderMode = OrderCreateMode.CREATE;
                }
            }
            view.setOrderMode(orderMode);
        } else {
            view.resetSelection();
            refreshCalendarState();
        }

        // Each observer is tied to the view's lifecycle, so LiveData drops it when the view is
        // destroyed. Kind 5 falls into ViewModelObserver's default branch and toggles the search
        // sub text. Calling onInitialize a second time would register a second set of observers.
        getModel().getTitle().observe(view, new ViewModelObserver(this, 3));
        getModel().getSubtitle().observe(view, new ViewModelObserver(this, 4));
        getModel().getSelectedDateLive().observe(view, new ViewModelObserver(this, 0));
        getModel().getSearchSubText().observe(view, new ViewModelObserver(this, 2));
        getModel().getEditable().observe(view, new ViewModelObserver(this, 5));
    }

    @Override
    public void onSearchTextChanged(String query) {
        getModel().setSearchText(query);
    }

    @Override
    public void onSearchFocusChanged(boolean focus) {
        getModel().setEditable(focus);
    }

    @Override
    public void onSearchCollapsed() {
        // Removes every search-text observer owned by the view, including all those added by
        // repeated observeOrderState calls.
        getModel().getSearchText().removeObservers(view);
    }

    @Override
    public void onSearchExpanded() {
        view.onBackPressed();
    }

    @Override
    public void dismissCalendar() {
        view.hideCalendar();
    }

    @Override
    public void onSelectionCancelled() {
        boolean isDuplicate = false;
        // The duplicate flow is recognised by the id of the current destination's parent graph. A
        // null destination or parent counts as the normal flow, which only navigates up.
        androidx.navigation.NavDestination currentDestination = view.getNavController().getCurrentDestination();
        if (currentDestination != null) {
            androidx.navigation.NavDestination parent = currentDestination.getParent();
            if (parent != null && parent.getId() == com.eltara.k.customer.R.id.duplicateOrder) {
                isDuplicate = true;
            }
        }
        if (isDuplicate) {
            // The event is logged only when the calendar, its date range and the range start are
            // all present. Navigation to the summary happens either way.
            AppCalendar calendar = getModel().getCalendarLiveData().getValue();
            if (calendar != null) {
                kotlin.Pair pair = calendar.dateRange;
                if (pair != null) {
                    org.threeten.bp.LocalDate startDate = (org.threeten.bp.LocalDate)pair.getFirst();
                    if (startDate != null) {
                        org.threeten.bp.temporal.ChronoUnit days = org.threeten.bp.temporal.ChronoUnit.DAYS;
                        org.threeten.bp.temporal.Temporal today = org.threeten.bp.LocalDate.now();

                        Objects.requireNonNull(days);

                        // Days from today until the selected date; the mask 22 leaves the other arguments at their defaults
                        long daysUntil = today.until(startDate, days);
                        // Example: a range starting three days after today logs 3, and a start
                        // date before today logs a negative count.
                        AnalyticsTracker.logEvent(analyticsService, "duplicate_order_date_selected", null, null, daysUntil, null, 22);
                    }
                }
            }
            view.getNavController().navigate(com.eltara.k.customer.R.id.action_calendarFragment_to_createOrderSummaryFragment, null);
        } else {
            view.getNavController().navigateUp();
        }
    }

    @Override
    public void onSelectionConfirmed() {
        boolean isDuplicate = false;
        androidx.navigation.NavDestination currentDestination = view.getNavController().getCurrentDestination();
        if (currentDestination != null) {
            androidx.navigation.NavDestination parent = currentDestination.getParent();
            if (parent != null && parent.getId() == com.eltara.k.customer.R.id.duplicateOrder) {
                isDuplicate = true;
            }
        }
        // In the duplicate flow the event is logged and then the whole screen is finished instead
        // of navigating up.
        if (isDuplicate) {
            // The mask 30 leaves every argument after the event name at its default
            AnalyticsTracker.logEvent(analyticsService, "duplicate_order_date_cancel", null, null, null, null, 30);
            view.finish();
        } else {
            view.getNavController().navigateUp();
        }
    }

    @Override
    public void reloadCalendar() {
        // Same steps as the restored-state branch of onInitialize.
        view.resetSelection();
        refreshCalendarState();
    }

    @Override
    public void refreshCalendarState() {
        // A date count of zero shows the empty state, and one or more shows the list. hideCalendar
        // is then called whenever the calendar reports itself visible.
        if (view.getDateCount() > 0) {
            view.showCalendarList();
        } else {
            view.showEmptyState();
        }
        if (view.isCalendarVisible()) {
            view.hideCalendar();
        }
    }

    @Override
    public void updateAppBarTitle() {
        androidx.navigation.NavDestination destEntry = view.getNavController().getCurrentDestination();
        // A null destination gives a null id, which matches no calendar id, so the title is left
        // unchanged.
        if (kotlin.collections.CollectionsKt.contains((List)CreateOrderPresenterImpl.CALENDAR_FRAGMENT_IDS, destEntry == null ? null : Integer.valueOf(destEntry.getId()))) {
            // Example: on calendarFragment or editSummaryCalendarFragment the title becomes the
            // delivery-date string; any other destination keeps the current title.
            getModel().setTitle(this.strings.getString(com.eltara.k.customer.R.string.kMCapp_deliveryDate_appBar_title));
        }
    }

    @Override
    public void observeOrderState(boolean z) {
        view.setProgressVisible(z);
        // Progress visibility is applied before observing; each call adds another observer of the
        // search text bound to the view.
        getModel().getSearchText().observe(view, new ViewModelObserver(this, 1));
    }

    static {
        CALENDAR_FRAGMENT_IDS = CollectionUtilsKt.listOfAll(
            new Integer[]{com.eltara.k.customer.R.id.calendarFragment, com.eltara.k.customer.R.id.editSummaryCalendarFragment}
        );
    }

    /**
     * Null arguments are rejected before any field is assigned.
     */
    public CreateOrderPresenterImpl(CreateOrderView view, dagger.Lazy<CreateOrderViewModel> lazyModel, AnalyticsTracker analyticsService, StringProvider strings) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyModel, "lazyModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strings, "strings");
        this.view = view;
        this.lazyModel = lazyModel;
        this.analyticsService = analyticsService;
        this.strings = strings;
        // The model is resolved on first use
        class ModelLazyInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // Runs only on the first getModel call, so the dagger.Lazy is asked for the model
                // once per presenter.
                return (Object)((CreateOrderViewModel)CreateOrderPresenterImpl.this.lazyModel.get());
            }

            ModelLazyInitializer() {
                super(0);
            }
        }
        this.model$delegate = kotlin.LazyKt.lazy(new ModelLazyInitializer());
    }
}
