/*
 * Callback that OrdersStateObserver gives to OrdersFragment.onFirstVisibleItem. When invoked with
 * a date that differs from the start of the calendar's selected range, it scrolls the order list
 * so the row at the stored position sits at the top. It does nothing when the list, or a
 * LinearLayoutManager for it, is missing.
 */
package app.orders.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.presenter.AppCalendar;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.ui.OrdersFragment;
import org.threeten.bp.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollToDateAction extends Lambda implements Function1 {
    public final AppCalendar event;
    public final OrdersPresenter owner;
    /**
     * The adapter position found by the search in OrdersStateObserver. The shown caller builds
     * this action only after that search returned a non-null position.
     */
    public final Integer position;

    @Override
    public Object invoke(Object obj) {
        // A date equal to the range start means nothing needs to change, so no scroll happens and
        // Unit is still returned.
        if (!Intrinsics.areEqual((LocalDate) obj, this.event.dateRange.getFirst())) {
            OrdersFragmentView ordersFragmentView = this.owner.screen;
            int index = this.position;
            RecyclerView recyclerView = (RecyclerView) ((OrdersFragment) ordersFragmentView)._$_findCachedViewById(R.id.orderListRecyclerView);
            LinearLayoutManager linearLayoutManager = null;
            RecyclerView.LayoutManager layoutManager;
            if (recyclerView == null) {
                layoutManager = null;
            } else {
                layoutManager = recyclerView.getLayoutManager();
            }
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            }
            if (linearLayoutManager != null) {
                // An offset of 0 aligns the row's top with the list's start. For example, position
                // 2 makes the row for the selected date the first one visible.
                linearLayoutManager.scrollToPositionWithOffset(index, 0);
            }
        }
        return Unit.INSTANCE;
    }

    public ScrollToDateAction(AppCalendar appCalendar, OrdersPresenter ordersPresenter, Integer num) {
        // The 1 is the arity that Kotlin's Lambda base expects for a Function1.
        super(1);
        this.event = appCalendar;
        this.owner = ordersPresenter;
        this.position = num;
    }
}
