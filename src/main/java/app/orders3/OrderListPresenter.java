/*
 * Pages through archived orders from OrderRepository within a window running from eleven days
 * before today to the end of today. The parent OrderDataSource decides when to call the three
 * fetch methods. Each fetch formats the window bounds with ZonedDayBounds and passes a page
 * cursor, a sort direction and the active-filter flag. Fetched orders become a set sorted by
 * latest start first, with ties broken by id through OrderComparatorWrapper. The list is flat
 * rather than grouped, and it asks only for the shared archived statuses.
 */
package app.orders3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import announcement2.AnnouncementRepository;

import api.dto.OrderFilter;

import app.database.OrderWithBadgeCount;
import app.database.OrderWithDigitalBadge;

import app.datetime.ZonedDayBounds;

import app.display.DateTimeFormatter;

import app.order.OrderRepository;
import app.order.api.OrderStatus;
import app.order.create.NewOrderInformation;

import app.orders.OrderDataSource;
import app.orders.PageEdgeMetaData;
import app.orders.PaginationState;
import app.orders.SeenOrderIds;

import app.orders.request.Order;

import app.orders.ui.OrdersScreenDependencies;

import app.user.UserRepository;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.coroutines.Continuation;

import customer.message.OrderMessageRepository;


import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import network.AppDispatchers;
import network.ViewState;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Duration;

public final class OrderListPresenter extends OrderDataSource {
    public final DateTimeFormatter dateUtils;
    public final OrderRepository orderRepository;
    public final ZonedDayBounds queryParamDateFormatter;
    /**
     * Taken from the parent's shared archived status list, and returned by getStatuses without
     * copying.
     */
    public final List<OrderStatus> sections = OrderDataSource.ARCHIVED_STATUSES;

    public OrderListPresenter(OrderRepository orderRepository, ZonedDayBounds zonedDayBounds, DateTimeFormatter dateTimeFormatter, UserRepository userRepository, AnnouncementRepository announcementRepository, AppDispatchers coroutineHelper, OrderMessageRepository orderMessageRepository, OrderFilter orderFilter, LiveData<ViewState<List<OrderWithBadgeCount>>> liveData, LiveData<ViewState<List<OrderWithDigitalBadge>>> liveData2, OrdersScreenDependencies orderListMapper, NewOrderInformation newOrderInformation, MutableLiveData<PaginationState> loadingState, Pair<String, LocalDateTime> pair, SeenOrderIds collapseOrderHelper, PageEdgeMetaData pageEdgeMetaData) {
        super(coroutineHelper, orderRepository, orderMessageRepository, orderListMapper, userRepository, announcementRepository, zonedDayBounds, loadingState, pair, orderFilter, liveData, liveData2, null, collapseOrderHelper, pageEdgeMetaData);
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        Intrinsics.checkNotNullParameter(zonedDayBounds, "queryParamDateFormatter");
        Intrinsics.checkNotNullParameter(dateTimeFormatter, "dateUtils");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(announcementRepository, "announcementRepository");
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        Intrinsics.checkNotNullParameter(orderMessageRepository, "orderMessageRepository");
        Intrinsics.checkNotNullParameter(orderListMapper, "orderListMapper");
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");
        Intrinsics.checkNotNullParameter(collapseOrderHelper, "collapseOrderHelper");
        this.orderRepository = orderRepository;
        this.queryParamDateFormatter = zonedDayBounds;
        this.dateUtils = dateTimeFormatter;
    }

    @Override
    public boolean isGrouped() {
        return false;
    }

    /**
     * Sorts by order start, latest first, with ties ordered by descending id. Kotlin's toSet keeps
     * that order, and it drops later duplicates that are equal under equals.
     */
    @Override
    public Set<Order> toOrderSet(Iterable<Order> iterable) {
        // newest order start first
        Comparator byStartDescending = new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(OrderListPresenter.this.dateUtils.getOrderStart((Order) obj2), OrderListPresenter.this.dateUtils.getOrderStart((Order) obj));
            }
        };
        return CollectionsKt.toSet(CollectionsKt.sortedWith(iterable, new OrderComparatorWrapper(byStartDescending)));
    }

    /**
     * The cursor pair goes in the fourth argument and the order is descending. fetchBeforeOrders
     * mirrors this with the pair as the third argument and ascending order. Both use the same
     * lower bound and today's end as the window.
     */
    @Override
    public Object fetchAfterOrders(Pair<String, String> pair, int pageSize, Continuation<? super ViewState<Set<Order>>> continuation) {
        OrderRepository repository = this.orderRepository;
        return repository.fetchOrdersPage(this.queryParamDateFormatter.formatIsoLocal(getLowerBound()), this.queryParamDateFormatter.formatIsoLocal(getDefaultTime()), null, pair, "desc", new Integer(pageSize), false, hasActiveFilter(), continuation);
    }

    @Override
    public Object fetchBeforeOrders(Pair<String, String> pair, int pageSize, Continuation<? super ViewState<Set<Order>>> continuation) {
        OrderRepository repository = this.orderRepository;
        return repository.fetchOrdersPage(this.queryParamDateFormatter.formatIsoLocal(getLowerBound()), this.queryParamDateFormatter.formatIsoLocal(getDefaultTime()), pair, null, "asc", new Integer(pageSize), false, hasActiveFilter(), continuation);
    }

    /**
     * The window always starts at the lower bound. With no date it ends at the end of today. With
     * a date it ends at the start of the following day, so every order on the selected day falls
     * inside it. Both cursors are null, so the first descending page of that window is fetched.
     */
    @Override
    public Object fetchOrdersByDate(LocalDate localDate, int pageSize, Continuation<? super ViewState<Set<Order>>> continuation) {
        String selectedStart;
        OrderRepository repository = this.orderRepository;
        String upperBound;
        if (localDate == null) {
            selectedStart = null;
        } else {
            ZonedDayBounds zonedDayBounds = this.queryParamDateFormatter;
            selectedStart = zonedDayBounds.formatIsoLocal(zonedDayBounds.startOfNextDay(localDate));
        }
        if (selectedStart == null) {
            upperBound = this.queryParamDateFormatter.formatIsoLocal(getDefaultTime());
        } else {
            upperBound = selectedStart;
        }
        return repository.fetchOrdersPage(this.queryParamDateFormatter.formatIsoLocal(getLowerBound()), upperBound, null, null, "desc", new Integer(pageSize), false, hasActiveFilter(), continuation);
    }

    @Override
    public LocalDateTime getDefaultTime() {
        return this.queryParamDateFormatter.todayEnd();
    }

    @Override
    public LocalDateTime getStartTime() {
        LocalDateTime defaultTime = getDefaultTime();
        // Today's end is shifted by currentTimeWindow, which must be a Duration or the cast fails.
        // A negative duration moves the start earlier.
        return (LocalDateTime) ((Duration) currentTimeWindow()).addTo(defaultTime);
    }

    @Override
    public LocalDateTime getEndTime() {
        // Same fixed lower bound that every fetch uses as the start of its window.
        return getLowerBound();
    }

    @Override
    public List<OrderStatus> getStatuses() {
        return this.sections;
    }

    /**
     * Recomputed from LocalDate.now() on every call, so the window slides forward as days pass.
     * ZonedDayBounds converts the date to a date-time.
     */
    @Override
    public LocalDateTime getLowerBound() {
        return this.queryParamDateFormatter.toLocalDateTime(LocalDate.now().plusDays(-11L));
    }
}
