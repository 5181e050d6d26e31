package app.orders4;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import announcement2.AnnouncementRepository;
import app.calendar.presenter.CalendarHelper;
import app.order.list.OrderListRow;
import app.order4.OrderInfo;
import app.orders.OrderCollectionHelper;
import app.orders.OrderDataSource;
import app.orders.OrderDataSourceBase;
import app.orders.PaginationState;
import app.orders.RefreshCurrentOrdersAfter;
import app.orders.RefreshCurrentOrdersBefore;
import app.orders.ui.OrdersModel;
import app.user.UserRepository;
import com.eltara.k.customer.R;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import network.LiveDataResultKt;
import network.StateLiveDataFactory;
import network.ViewState;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import statistics.StatisticsRepository;

import java.util.Set;

/**
 * Orders model for the current list, the counterpart of OppositeOrdersPresenter. The list,
 * the summary it observes, the calendar days and the day selection come from the current-order
 * data; the selectable days of the other screen, the order summary and the info load come from
 * the archived data. The spotlight picked in the spotlight details arrives through applyFilter.
 */
public final class MainRouterFactory extends OrdersModel {
    public final app.orders3.OrderListViewModelFactory dataSourceFactory;
    public final CalendarHelper calendarDateUtils;
    public final AnnouncementRepository announcementRepository;
    public final int noMatchingOrderRes;

    public MainRouterFactory(app.orders3.OrderListViewModelFactory orderListViewModelFactory, CalendarHelper calendarHelper, AnnouncementRepository announcementRepository, StatisticsRepository statisticsRepository, UserRepository userRepository, OrderCollectionHelper orderCollectionHelper, StateLiveDataFactory stateLiveDataFactory) {
        super(orderCollectionHelper, statisticsRepository, stateLiveDataFactory, userRepository, orderCollectionHelper.currentOrdersInfo.ordersLiveData);
        Intrinsics.checkNotNullParameter(orderListViewModelFactory, "orderListViewModelFactory");
        Intrinsics.checkNotNullParameter(calendarHelper, "calendarDateUtils");
        Intrinsics.checkNotNullParameter(announcementRepository, "announcementRepository");
        this.dataSourceFactory = orderListViewModelFactory;
        this.calendarDateUtils = calendarHelper;
        this.announcementRepository = announcementRepository;
        this.noMatchingOrderRes = R.string.kMCapp_visibleJalbevel_text_noOrders;
    }

    /**
     * Selects the spotlight message with the given id (enabled) or clears the selection, and
     * rebuilds the current list so its spotlight holder scrolls to that message.
     */
    @Override
    public void applyFilter(String filter, boolean enabled) {
        this.announcementRepository.setSelectedAnnouncementId(enabled ? filter : null);
        OrderDataSource source = this.repository.getCurrentOrdersDataSourceFactory().source;
        if (source != null) {
            source.invalidate();
        }
    }

    @Override
    public LiveData<ViewState<Set<OrderInfo>>> getSelectableDaysLiveData() {
        return this.repository.archivedOrdersInfo.ordersLiveData;
    }

    /**
     * The string resource shown when the current list has no order, not a number of orders.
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
        return this.repository.getArchivedOrdersData();
    }

    /**
     * Current orders run forward in time, so the months are not reversed.
     */
    @Override
    public boolean isSelectionEnabled() {
        return false;
    }

    /**
     * This month and the eleven after it.
     */
    @Override
    public Pair<LocalDate, LocalDate> getDateRangeSource() {
        return this.calendarDateUtils.getMonthRange(LocalDate.now(), 11L);
    }

    @Override
    public LiveData<PaginationState> observeSummary() {
        return this.repository.getCurrentOrdersData();
    }

    @Override
    public Object loadOrderInfo(Continuation<? super ViewState<Set<OrderInfo>>> continuation) {
        return this.repository.archivedOrdersInfo.loadOrderInfo(continuation);
    }

    /**
     * Retries the failed page above the list on the default scope, without waiting for it.
     */
    @Override
    public void onOrdersLoaded() {
        OrderCollectionHelper orderCollectionHelper = this.repository;
        BuildersKt.launch(orderCollectionHelper.coroutineHelper.getDefaultScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshCurrentOrdersBefore(orderCollectionHelper).invoke(continuation));
    }

    @Override
    public void scrollToTop() {
        this.repository.currentOrdersInfo.reload(false);
    }

    @Override
    public LiveData<PagedList<OrderListRow>> observeOrders() {
        return this.repository.getCurrentPagedList();
    }

    /**
     * Does nothing until the current source exists; keeps the position unless restarting from
     * the beginning.
     */
    @Override
    public void setRefreshing(boolean fromStart) {
        OrderDataSource source = this.repository.getCurrentOrdersDataSourceFactory().source;
        if (source != null) {
            Pair<String, LocalDateTime> cursor = source.cursor;
            source.resetOrders(cursor != null && !fromStart ? cursor : null);
        }
    }

    /**
     * True when a current order starts on that day; the current list is then reset to it, so it
     * jumps there.
     */
    @Override
    public boolean isSelected(LocalDate selectedDate) {
        Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
        Set<OrderInfo> set = LiveDataResultKt.getValueOrNull(this.repository.currentOrdersInfo.ordersLiveData);
        if (set != null) {
            OrderInfo match = null;
            for (OrderInfo element : set) {
                LocalDateTime startTime = element.localStartTime;
                if (Intrinsics.areEqual(startTime == null ? null : startTime.toLocalDate(), selectedDate)) {
                    match = element;
                }
            }
            if (match != null) {
                if (match.localStartTime != null) {
                    OrderDataSource source = this.repository.getCurrentOrdersDataSourceFactory().source;
                    if (source != null) {
                        source.resetOrders(new Pair<>(match.orderId, match.localStartTime));
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Retries the failed page below the list on the default scope, without waiting for it.
     */
    @Override
    public void showCreateButton() {
        OrderCollectionHelper orderCollectionHelper = this.repository;
        BuildersKt.launch(orderCollectionHelper.coroutineHelper.getDefaultScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshCurrentOrdersAfter(orderCollectionHelper).invoke(continuation));
    }
}
