/*
 * One Observer class handles seven OrdersPresenter streams, selected by caseIndex. The streams
 * are: calendar date selection (scroll, reset or snackbar), response-time stats, paged order
 * lists, pagination state (list, loading indicator, refresh spinner and error views), selected
 * orders, the selected order filter, and a final success flag that shows either an order count
 * with an "open other screen" button or a no-orders message. Each branch casts the incoming object
 * to its expected type and changes the UI through presenter.screen cast to OrdersFragment, so the
 * screen must be an OrdersFragment.
 */
package app.orders.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bulkorder.error.BulkOrderLoadingError;
import app.bulkorder.error.BulkOrderLoadingErrorCode;
import app.calendar.presenter.AppCalendar;
import app.order.create.NewOrderInformation;
import app.order.list.DatedOrderItem;
import app.order.list.OrderListRow;
import app.orders.PaginationState;
import api.dto.OrderFilter;
import org.threeten.bp.LocalDate;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;
import network.ErrorState;
import network.LiveDataResultKt;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import statistics.ResponseTimeStats;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.ui.OrdersFragment;
import com.eltara.k.customer.orders.ui.list.OrderListAdapter;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class OrdersStateObserver implements Observer {
    public final int caseIndex;
    public final OrdersPresenter owner;

    @Override
    public final void onChanged(Object obj) {
        int i = this.caseIndex;
        switch (i) {
            case 0: {
                OrdersPresenter presenter = this.owner;
                AppCalendar appCalendar = (AppCalendar) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Calendar events without a date range are ignored entirely.
                if ((appCalendar == null ? null : appCalendar.dateRange) != null) {
                    // Scrolling, resetting or the snackbar happen only when a range was already
                    // set. The first range is only stored, at the end of this branch.
                    if (presenter.viewModel.getDateRange() != null) {
                        OrdersFragmentView ordersFragmentView = presenter.screen;
                        LocalDate selectedDate = appCalendar.dateRange.getFirst();
                        OrdersFragment fragment = (OrdersFragment) ordersFragmentView;
                        Objects.requireNonNull(fragment);
                        Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
                        RecyclerView recyclerView = (RecyclerView) fragment._$_findCachedViewById(R.id.orderListRecyclerView);
                        Integer position = null;
                        if (recyclerView != null) {
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            if (adapter != null) {
                                // Linear search over adapter positions from 0 up to, but not
                                // including, itemCount. It finds the first DatedOrderItem whose
                                // date equals the range start; rows that are not DatedOrderItems
                                // compare as null and are skipped. For rows [header, order on the
                                // 3rd, order on the 4th] with the 4th selected, position becomes
                                // 2.
                                Iterator<Integer> it = RangesKt.until(0, adapter.getItemCount()).iterator();
                                while (((IntProgressionIterator) it).hasNext()) {
                                    Integer candidate = ((IntIterator) it).next();
                                    int index = candidate.intValue();
                                    OrderListAdapter orderListAdapter = fragment.orderListAdapter;
                                    OrderListRow itemAt = orderListAdapter == null ? null : orderListAdapter.getItemAt(index);
                                    DatedOrderItem datedOrderItem = itemAt instanceof DatedOrderItem ? (DatedOrderItem) itemAt : null;
                                    if (Intrinsics.areEqual(datedOrderItem == null ? null : datedOrderItem.getLocalDate(), selectedDate)) {
                                        position = candidate;
                                        break;
                                    }
                                }
                            }
                        }
                        // A found row defers the scroll to onFirstVisibleItem. With no row, a date
                        // that is already selected resets the screen. Otherwise, if the message
                        // stream succeeded, a snackbar shows the formatted date for 3000 ms.
                        if (position != null) {
                            ((OrdersFragment) presenter.screen).onFirstVisibleItem(new ScrollToDateAction(appCalendar, presenter, position));
                        } else if (presenter.viewModel.isSelected(appCalendar.dateRange.getFirst())) {
                            presenter.resetScreen();
                        } else if (LiveDataResultKt.isSuccess(presenter.viewModel.observeMessages())) {
                            LocalDate localDate = appCalendar.dateRange.getFirst();
                            String formattedDate = presenter.dayListHeaderFormatter.format(localDate);
                            OrdersFragmentView snackbarScreen = presenter.screen;
                            String text = presenter.analytics.formatString(R.string.kMCapp_snackbarText_noOrderForSelectedDate, formattedDate);
                            ((OrdersFragment) snackbarScreen).showSnackbar(text, 3000);
                        }
                    }
                    // The range is stored only after the checks above, so isSelected compares
                    // against the previous range and not the new one.
                    presenter.viewModel.setDateRange(appCalendar.dateRange);
                }
                return;
            }
            case 1: {
                OrdersPresenter presenter = this.owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Unit unit = null;
                if (viewState != null) {
                    // The state's value is expected to be ResponseTimeStats. A null state or value
                    // leaves unit null, which hides the text.
                    ResponseTimeStats responseTimeStats = (ResponseTimeStats) viewState.getValue();
                    if (responseTimeStats != null) {
                        // A zero duration counts as no statistics, so the response-time text is
                        // hidden rather than showing 0 seconds.
                        if (responseTimeStats.responseTime.duration.isZero()) {
                            responseTimeStats = null;
                        }
                        if (responseTimeStats != null) {
                            long totalSeconds = ExtensionKt.totalSeconds(responseTimeStats.responseTime.duration);
                            OrdersFragmentView ordersFragmentView = presenter.screen;
                            // 15 seconds or less uses the normal text and anything above uses the
                            // "over" text, both formatted with the seconds. For example, 12
                            // seconds picks the first and 40 seconds picks the second.
                            String responseTime = presenter.analytics.formatString(totalSeconds <= 15L ? R.string.kMCapp_orderButton_subtext_orderResponseTime
                                    : R.string.kMCapp_orderButton_subtext_orderResponseTimeOver, totalSeconds);
                            OrdersFragment fragment = (OrdersFragment) ordersFragmentView;
                            Objects.requireNonNull(fragment);
                            Intrinsics.checkNotNullParameter(responseTime, "responseTime");
                            TextView textView = (TextView) fragment._$_findCachedViewById(R.id.responseTime);
                            if (textView != null) {
                                textView.setText(responseTime);
                            }
                            View textView2 = (TextView) ((OrdersFragment) presenter.screen)._$_findCachedViewById(R.id.responseTime);
                            if (textView2 != null) {
                                textView2.setVisibility(View.VISIBLE);
                            }
                            // unit marks that the text was filled and shown. It stays null in
                            // every other case, which leads to the GONE step below.
                            unit = Unit.INSTANCE;
                        }
                    }
                }
                if (unit == null) {
                    View textView3 = (TextView) ((OrdersFragment) presenter.screen)._$_findCachedViewById(R.id.responseTime);
                    if (textView3 != null) {
                        textView3.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 2: {
                OrdersPresenter presenter = this.owner;
                PagedList pagedList = (PagedList) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                if (pagedList != null) {
                    NewOrderInformation newOrderInformation = presenter.viewModel.getOrderFilter();
                    // When the view model's current order information has didResetList set, a
                    // refresh is requested and the screen reset before the new list reaches the
                    // fragment. Without that flag the list is simply handed over.
                    boolean resetList = newOrderInformation != null && newOrderInformation.didResetList;
                    if (resetList) {
                        presenter.viewModel.onRefreshRequested();
                        presenter.resetScreen();
                    }
                    ((OrdersFragment) presenter.screen).updateOrders(pagedList);
                }
                return;
            }
            case 3: {
                OrdersPresenter presenter = this.owner;
                PaginationState paginationState = (PaginationState) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                if (paginationState != null) {
                    // initialLoading decides the main list, indicator and error views. The before
                    // and after load states are handled at the end, whatever kind initialLoading
                    // is, including null.
                    ViewState<Set<String>> initialLoading = paginationState.initialLoading;
                    if (initialLoading instanceof SuccessResult) {
                        View orderListRecyclerView = (RecyclerView) ((OrdersFragment) presenter.screen)._$_findCachedViewById(R.id.orderListRecyclerView);
                        Intrinsics.checkNotNullExpressionValue(orderListRecyclerView, "orderListRecyclerView");
                        orderListRecyclerView.setVisibility(View.VISIBLE);
                        Collection value = initialLoading.getValue();
                        // A successful but null or empty result goes to the empty-state handling,
                        // and the list stays visible. A non-empty result ends refreshing and hides
                        // both the button and the loading indicator.
                        if (value == null || value.isEmpty()) {
                            presenter.observeEmptyState();
                        } else {
                            ((OrdersFragment) presenter.screen).stopRefreshing();
                            ((OrdersFragment) presenter.screen).hideOpenOtherScreenButton();
                            View loadingIndicator = (BackgroundLoadingIndicator) ((OrdersFragment) presenter.screen)
                                    ._$_findCachedViewById(R.id.orderListLoadingIndicator);
                            if (loadingIndicator != null) {
                                loadingIndicator.setVisibility(View.GONE);
                            }
                        }
                    } else if (initialLoading instanceof LoadingState) {
                        ((OrdersFragment) presenter.screen).hideOpenOtherScreenButton();
                        PagedListAdapter orderListAdapter = ((OrdersFragment) presenter.screen).orderListAdapter;
                        // While loading with nothing yet in the adapter, the full loading
                        // indicator is shown and the list hidden; the indicator's flag is true
                        // only when the state has no error. If rows are already shown, the list
                        // stays visible and only the swipe-refresh spinner runs.
                        if ((orderListAdapter == null ? 0 : orderListAdapter.getItemCount()) == 0) {
                            OrdersFragmentView ordersFragmentView = presenter.screen;
                            boolean noError = initialLoading.getError() == null;
                            ((OrdersFragment) ordersFragmentView).updateLoadingIndicator(R.string.kMCapp_orderList_loadingOrders, noError);
                            ((OrdersFragment) presenter.screen).stopRefreshing();
                            View orderListRecyclerView2 = (RecyclerView) ((OrdersFragment) presenter.screen)._$_findCachedViewById(R.id.orderListRecyclerView);
                            Intrinsics.checkNotNullExpressionValue(orderListRecyclerView2, "orderListRecyclerView");
                            orderListRecyclerView2.setVisibility(View.GONE);
                        } else {
                            View loadingIndicator2 = (BackgroundLoadingIndicator) ((OrdersFragment) presenter.screen)
                                    ._$_findCachedViewById(R.id.orderListLoadingIndicator);
                            if (loadingIndicator2 != null) {
                                loadingIndicator2.setVisibility(View.GONE);
                            }
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((OrdersFragment) presenter.screen)
                                    ._$_findCachedViewById(R.id.swipeContainer);
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                            View orderListRecyclerView3 = (RecyclerView) ((OrdersFragment) presenter.screen)._$_findCachedViewById(R.id.orderListRecyclerView);
                            Intrinsics.checkNotNullExpressionValue(orderListRecyclerView3, "orderListRecyclerView");
                            orderListRecyclerView3.setVisibility(View.VISIBLE);
                        }
                    } else if (initialLoading instanceof ErrorState) {
                        Throwable error = ((ErrorState) initialLoading).error;
                        BulkOrderLoadingError loadingError = error instanceof BulkOrderLoadingError ? (BulkOrderLoadingError) error : null;
                        // The MISSING_SELECTED_SITES error code is shown as the empty state, not
                        // as an error. Any other error, including one that is not a
                        // BulkOrderLoadingError, hides the list and shows the indicator's error
                        // view.
                        if ((loadingError != null ? loadingError.getCode() : null) == BulkOrderLoadingErrorCode.MISSING_SELECTED_SITES) {
                            presenter.observeEmptyState();
                        } else {
                            ((OrdersFragment) presenter.screen).stopRefreshing();
                            ((OrdersFragment) presenter.screen).hideOpenOtherScreenButton();
                            View orderListRecyclerView4 = (RecyclerView) ((OrdersFragment) presenter.screen)._$_findCachedViewById(R.id.orderListRecyclerView);
                            Intrinsics.checkNotNullExpressionValue(orderListRecyclerView4, "orderListRecyclerView");
                            orderListRecyclerView4.setVisibility(View.GONE);
                            // Online and offline show the error with a different StopRefreshTask
                            // variant and a different flag for showError.
                            if (presenter.connectivity.isOnline()) {
                                OrdersFragment fragment = (OrdersFragment) presenter.screen;
                                BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) fragment._$_findCachedViewById(R.id.orderListLoadingIndicator);
                                if (indicator != null) {
                                    indicator.showError(new StopRefreshTask(fragment, 1), true);
                                }
                            } else {
                                OrdersFragment fragment = (OrdersFragment) presenter.screen;
                                BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) fragment._$_findCachedViewById(R.id.orderListLoadingIndicator);
                                if (indicator != null) {
                                    indicator.showError(new StopRefreshTask(fragment, 0), false);
                                }
                            }
                        }
                    }
                    presenter.handleLoadState(paginationState.beforeLoading, true);
                    presenter.handleLoadState(paginationState.afterLoading, false);
                }
                return;
            }
            case 4: {
                OrdersPresenter presenter = this.owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Only a success result updates the selected orders. Loading, error and null keep
                // the previous selection.
                if (viewState instanceof SuccessResult) {
                    presenter.viewModel.setSelectedOrders((Set) ((SuccessResult) viewState).result);
                }
                return;
            }
            case 5: {
                OrdersPresenter presenter = this.owner;
                OrderFilter orderFilter = (OrderFilter) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Nothing happens when the filter equals the current selection. Switching from an
                // existing selection resets the screen first, while the first selection does not.
                // A null filter that differs from the current one is also passed to
                // showOrderDetails.
                if (!Intrinsics.areEqual(orderFilter, presenter.viewModel.getSelectedOrder())) {
                    if (presenter.viewModel.getSelectedOrder() != null) {
                        presenter.resetScreen();
                    }
                    presenter.viewModel.showOrderDetails(orderFilter);
                }
                return;
            }
            default: {
                OrdersPresenter presenter = this.owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Only a success result ends refreshing. A value of Boolean.TRUE shows the order
                // count and the "open other screen" button, labelled with the presenter's layout
                // resource and wired to StartOrdersActivityAction. Any other value, including
                // FALSE or null, shows the no-orders text and hides the button.
                if (viewState != null && viewState instanceof SuccessResult) {
                    ((OrdersFragment) presenter.screen).stopRefreshing();
                    if (Intrinsics.areEqual(viewState.getValue(), Boolean.TRUE)) {
                        OrdersFragmentView ordersFragmentView = presenter.screen;
                        int orderCount = presenter.viewModel.getOrderCount();
                        ((OrdersFragment) ordersFragmentView).updateLoadingIndicator(orderCount, true);
                        OrdersFragmentView buttonScreen = presenter.screen;
                        int layoutResId = presenter.getLayoutResId();
                        OrdersFragment fragment = (OrdersFragment) buttonScreen;
                        TextView textView4 = (TextView) fragment._$_findCachedViewById(R.id.openOtherScreen);
                        if (textView4 != null) {
                            textView4.setText(layoutResId);
                        }
                        View textView5 = (TextView) fragment._$_findCachedViewById(R.id.openOtherScreen);
                        if (textView5 != null) {
                            textView5.setVisibility(View.VISIBLE);
                        }
                        TextView textView6 = (TextView) fragment._$_findCachedViewById(R.id.openOtherScreen);
                        if (textView6 != null) {
                            ExtensionKt.setOnClick(textView6, new StartOrdersActivityAction(fragment));
                        }
                    } else {
                        ((OrdersFragment) presenter.screen).updateLoadingIndicator(R.string.kMCapp_visibleJalbevel_text_noOrders, true);
                        ((OrdersFragment) presenter.screen).hideOpenOtherScreenButton();
                    }
                }
                return;
            }
        }
    }

    /**
     * Every caseIndex stores the same owner. The index alone decides which branch onChanged runs
     * and what type the incoming object is cast to.
     */
    public OrdersStateObserver(OrdersPresenter ordersPresenter, int i) {
        this.caseIndex = i;
        switch (i) {
            default:
                this.owner = ordersPresenter;
                break;
        }
    }
}
