/*
 * Backs a calendar view: it reads calendar state and configuration from a CalendarHost model that
 * is resolved lazily, and forwards confirmation to a CalendarSelectionListener. On the first
 * visible day cell bound, it selects that day in the model and posts a cancellation callback 100
 * ms later. Wherever a lifecycle owner or cached view is needed, the view is cast to
 * CalendarFragment. ScrollToSelectionAction reuses getModel, view and SelectionModeCases from
 * here.
 */
package app.calendar.presenter;

import android.os.Handler;
import android.view.View;

import app.activity.CalendarStateObserver;
import app.calendar.items.CalendarItem;
import app.calendar.items.DayNumberItem;

import com.eltara.customer.calendar.CalendarFragment;
import com.eltara.customer.calendar.SelectionMode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarPresenter implements CalendarView {
    /**
     * Starts true and is cleared when the first visible DayNumberItem reaches bindViews, so the
     * select-and-post step runs at most once per presenter.
     */
    public boolean pendingScroll;

    public final CalendarFragmentHost view;

    public final dagger.Lazy<CalendarHost> lazyModel;
    public final Lazy model;

    public final Handler handler;

    public final CalendarSelectionListener calendarListener;

    public final CalendarState state;

    /**
     * Unlike the other three arguments, handler and state are not null-checked. Of the two, only
     * handler is used, in bindViews.
     */
    public CalendarPresenter(final CalendarFragmentHost view, dagger.Lazy<CalendarHost> lazyModel, Handler handler, CalendarSelectionListener calendarHandler, CalendarState state) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lazyModel, "lazyModel");
        Intrinsics.checkNotNullParameter(calendarHandler, "calendarHandler");

        this.view = view;
        this.lazyModel = lazyModel;
        this.handler = handler;
        this.calendarListener = calendarHandler;
        this.state = state;

        // The model is only resolved on first use
        model = LazyKt.lazy(new Function0() {
            public final Object invoke() {
                return (CalendarHost) lazyModel.get();
            }
        });

        this.pendingScroll = true;
    }

    @Override
    public void clearSelection() {
        var calendar = this.getModel().getCalendarLiveData();
        // Each call registers a new CalendarStateObserver tied to the fragment's view lifecycle,
        // so observation ends when that view is destroyed.
        calendar.observe(((CalendarFragment) view).getViewLifecycleOwner(), new CalendarStateObserver(this));
    }

    @Override
    public boolean canLoadMore() {
        var calendar = this.getModel().getCalendarLiveData().getValue();
        // False when there is no value yet or no configuration; otherwise it mirrors
        // showCancelButton.
        return (calendar != null && calendar.calendarConfiguration != null && calendar.calendarConfiguration.showCancelButton);
    }

    @Override
    public void scrollToSelected() {
        calendarListener.onSelectionConfirmed();
    }

    @Override
    public void bindViews(CalendarItem item, View... sharedTransitionViews) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(sharedTransitionViews, "sharedTransitionViews");

        if (!(item instanceof DayNumberItem)) {
            return;
        }

        var dayNumberItem = (DayNumberItem) item;

        if(!dayNumberItem.isVisible || !pendingScroll) {
            return;
        }

        // Cleared before the selection mode is checked, so a null mode still uses up the one
        // pending run.
        pendingScroll = false;

        var calendar = getModel().getCalendarLiveData().getValue();
        var selectionMode = calendar == null || calendar.calendarConfiguration == null ? null : calendar.calendarConfiguration.selectionMode;

        if (selectionMode == null) {
            return;
        }

        getModel().selectDate(dayNumberItem.date, selectionMode);

        // Runs 100 ms after the selection, on the handler's thread.
        handler.postDelayed(() -> calendarListener.onSelectionCancelled(), 100);
    }

    public final CalendarHost getModel() {
        return (CalendarHost) model.getValue();
    }

    // Maps SelectionMode ordinals to the cases used when scrolling to the selection
    public static final class SelectionModeCases {
        public static final int[] CASE_BY_ORDINAL;

        static {
            // Sized to SelectionMode.values() so it can be indexed by any ordinal. Ordinals 0, 1
            // and 2 map to cases 1, 2 and 3, and any later ordinal keeps the default 0, which
            // ScrollToSelectionAction treats as its default case.
            int[] cases = new int[SelectionMode.values().length];
            cases[0] = 1;
            cases[1] = 2;
            cases[2] = 3;
            CASE_BY_ORDINAL = cases;
        }
    }
}
