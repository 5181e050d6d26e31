/*
 * Provides the archived-orders list model to the shared orders screen. It tells the screen which
 * days are selectable, which date range the calendar covers, and which data source and paged list
 * back the list. Most calls are forwarded to the OrderCollectionHelper held in repository. Date
 * selection and refresh both move the list by resetting the OrderDataSource currently held by the
 * archived data source factory to a cursor of order id and start time. The two refresh hooks
 * instead launch background jobs on the helper's default scope.
 */
package app.orders3;

import androidx.lifecycle.LiveData;

import app.calendar.presenter.CalendarHelper;

import app.order.list.OrderListRow;

import app.order4.OrderInfo;

import app.orders.OrderCollectionHelper;
import app.orders.OrderDataSource;
import app.orders.OrderDataSourceBase;
import app.orders.PaginationState;
import app.orders.RefreshArchivedOrdersAfter;
import app.orders.RefreshArchivedOrdersBefore;

import app.orders.ui.OrdersModel;

import app.orders4.OrderListViewModelFactory;

import app.user.UserRepository;

import com.eltara.k.customer.R;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagedList;

import java.util.Set;

import kotlin.Pair;

import network.LiveDataResultKt;
import network.StateLiveDataFactory;
import network.ViewState;

import statistics.StatisticsRepository;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalDate;

public final class OppositeOrdersPresenter extends OrdersModel {
    public final OrderListViewModelFactory dataSourceFactory;
    public final CalendarHelper calendarDateUtils;
    public final boolean hasDateFilter;
    public final int noMatchingOrderRes;

    public OppositeOrdersPresenter(OrderListViewModelFactory oppositeOrderDataSourceFactory, CalendarHelper calendarHelper, StatisticsRepository statisticsRepository, UserRepository userRepository, OrderCollectionHelper orderCollectionHelper, StateLiveDataFactory stateLiveDataFactory) {
        // The archived orders live data goes to the parent, while several overrides below read the
        // current-orders side of the same helper.
        super(orderCollectionHelper, statisticsRepository, stateLiveDataFactory, userRepository, orderCollectionHelper.archivedOrdersInfo.ordersLiveData);
        Intrinsics.checkNotNullParameter(oppositeOrderDataSourceFactory, "oppositeOrderDataSourceFactory");
        Intrinsics.checkNotNullParameter(calendarHelper, "calendarDateUtils");
        Intrinsics.checkNotNullParameter(statisticsRepository, "statisticsRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(orderCollectionHelper, "orderCollectionHelper");
        Intrinsics.checkNotNullParameter(stateLiveDataFactory, "liveDataFactory");
        this.dataSourceFactory = oppositeOrderDataSourceFactory;
        this.calendarDateUtils = calendarHelper;
        this.noMatchingOrderRes = R.string.kMCapp_visibleJalbevel_text_noMatchingArchivedOrder;
        // Never changed afterwards, so isSelectionEnabled always returns true.
        this.hasDateFilter = true;
    }

    /**
     * This model applies no filtering, so the call does nothing.
     */
    @Override
    public void applyFilter(String filter, boolean enabled) {
    }

    @Override
    public LiveData<ViewState<Set<OrderInfo>>> getSelectableDaysLiveData() {
        return this.repository.currentOrdersInfo.ordersLiveData;
    }

    /**
     * Returns the string resource id for the no-matching-archived-order message, fixed in the
     * constructor.
     */
    @Override
    public int getOrderCount() {
        return this.noMatchingOrderRes;
    }

    @Override
    public OrderDataSourceBase getDataSource() {
        return this.dataSourceFactory;
    }

    @Override
    public LiveData<PaginationState> getOrderSummaryLiveData() {
        return this.repository.getCurrentOrdersData();
    }

    @Override
    public boolean isSelectionEnabled() {
        return this.hasDateFilter;
    }

    @Override
    public Pair<LocalDate, LocalDate> getDateRangeSource() {
        CalendarHelper calendarHelper = this.calendarDateUtils;
        // Today and -11 are passed on each call, so the range is anchored to the current date and
        // moves with it.
        return calendarHelper.getMonthRange(LocalDate.now(), -11L);
    }

    @Override
    public LiveData<PaginationState> observeSummary() {
        return this.repository.getArchivedOrdersData();
    }

    @Override
    public Object loadOrderInfo(Continuation<? super ViewState<Set<OrderInfo>>> continuation) {
        return this.repository.currentOrdersInfo.loadOrderInfo(continuation);
    }

    @Override
    public void onOrdersLoaded() {
        OrderCollectionHelper orderCollectionHelper = this.repository;
        // Fire-and-forget: the RefreshArchivedOrdersBefore job starts at once on the helper's
        // default scope with no extra context, and this method returns before the job finishes.
        kotlinx.coroutines.BuildersKt.launch(orderCollectionHelper.coroutineHelper.getDefaultScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshArchivedOrdersBefore(orderCollectionHelper).invoke(continuation));
    }

    @Override
    public void scrollToTop() {
        this.repository.archivedOrdersInfo.reload(false);
    }

    @Override
    public LiveData<PagedList<OrderListRow>> observeOrders() {
        return this.repository.getArchivedPagedList();
    }

    @Override
    public void setRefreshing(boolean fromStart) {
        // Only the data source the factory holds at this moment is reset. If none has been created
        // yet, nothing happens.
        OrderDataSource source = this.repository.getArchivedOrdersDataSourceFactory().source;
        if (source != null) {
            Pair<String, LocalDateTime> cursor = source.cursor;
            // keep the current position unless restarting from the beginning
            source.resetOrders(cursor != null && !fromStart ? cursor : null);
        }
    }

    /**
     * Reports whether any archived order starts on selectedDate and, as a side effect, moves the
     * archived list to that order. The order set is read from live data without waiting, so a
     * value that has not loaded yet gives false. An order without a start time never matches,
     * because its date is null.
     */
    @Override
    public boolean isSelected(LocalDate selectedDate) {
        Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
        Set set = (Set) LiveDataResultKt.getValueOrNull(this.repository.archivedOrdersInfo.ordersLiveData);
        if (set != null) {
            // the last order starting on the selected date wins
            Object match = null;
            for (Object element : set) {
                LocalDateTime startTime = ((OrderInfo) element).localStartTime;
                if (Intrinsics.areEqual(startTime == null ? null : startTime.toLocalDate(), selectedDate)) {
                    match = element;
                }
            }
            OrderInfo orderInfo = (OrderInfo) match;
            if (orderInfo != null) {
                String orderId = orderInfo.orderId;
                LocalDateTime localStartTime = orderInfo.localStartTime;
                // A match always returns true. The list is repositioned only when the order has a
                // start time and a data source exists.
                if (localStartTime != null) {
                    OrderCollectionHelper orderCollectionHelper = this.repository;
                    Pair pair = new Pair<>(orderId, localStartTime);
                    OrderDataSource source = orderCollectionHelper.getArchivedOrdersDataSourceFactory().source;
                    if (source != null) {
                        source.resetOrders(pair);
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void showCreateButton() {
        OrderCollectionHelper orderCollectionHelper = this.repository;
        // Same fire-and-forget launch as onOrdersLoaded, but it runs RefreshArchivedOrdersAfter.
        kotlinx.coroutines.BuildersKt.launch(orderCollectionHelper.coroutineHelper.getDefaultScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshArchivedOrdersAfter(orderCollectionHelper).invoke(continuation));
    }
}
