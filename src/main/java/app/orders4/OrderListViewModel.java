/*
 * Supplies pages of active orders to the shared OrderDataSource, anchored at an end time equal to
 * today's lower bound minus the current time window. Forward, backward and by-date fetches all go
 * through orderRepository.fetchOrdersPage with that end time formatted by queryParamDateFormatter.
 * They differ only in which cursor slot is filled and in sort direction. Each page becomes a set
 * ordered by order start time, with id breaking ties, so equal start times still get a fixed
 * order. Default and start times stay null, leaving only the end bound set.
 */
package app.orders4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

import announcement2.AnnouncementRepository;

import customer.message.OrderMessageRepository;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.coroutines.Continuation;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import network.AppDispatchers;
import network.ViewState;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Duration;

/**
 * Order list view model.
 */
public final class OrderListViewModel extends OrderDataSource {

    public final OrderRepository orderRepository;
    /**
     * Produces the ISO-local strings used as query parameters, converts dates to date-times, and
     * supplies today as the lower bound.
     */
    public final ZonedDayBounds queryParamDateFormatter;
    public final DateTimeFormatter dateUtils;

    /**
     * Most collaborators go straight to OrderDataSource, and only three are kept here for the
     * fetch and sort overrides. The null checks run after super(), so a null is reported only once
     * the superclass is built. Filter, badge LiveData, new-order info, cursor range and page edge
     * data are not checked.
     */
    public OrderListViewModel(OrderRepository orderRepository, ZonedDayBounds queryParamDateFormatter, DateTimeFormatter dateUtils, UserRepository userRepository, AnnouncementRepository announcementRepository, AppDispatchers coroutineHelper, OrderMessageRepository orderMessageRepository, OrderFilter orderFilter, LiveData<ViewState<List<OrderWithBadgeCount>>> ordersBadgeAmounts, LiveData<ViewState<List<OrderWithDigitalBadge>>> ordersDigitalBadges, OrdersScreenDependencies orderListMapper, NewOrderInformation newOrderInformation, MutableLiveData<PaginationState> loadingStates, Pair<String, LocalDateTime> cursorRange, SeenOrderIds collapseOrderHelper, PageEdgeMetaData pageEdgeMetaData) {
        super(coroutineHelper, orderRepository, orderMessageRepository, orderListMapper, userRepository, announcementRepository, queryParamDateFormatter, loadingStates, cursorRange, orderFilter, ordersBadgeAmounts, ordersDigitalBadges, newOrderInformation, collapseOrderHelper, pageEdgeMetaData);
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        Intrinsics.checkNotNullParameter(queryParamDateFormatter, "queryParamDateFormatter");
        Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(announcementRepository, "announcementRepository");
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        Intrinsics.checkNotNullParameter(orderMessageRepository, "orderMessageRepository");
        Intrinsics.checkNotNullParameter(orderListMapper, "orderListMapper");
        Intrinsics.checkNotNullParameter(loadingStates, "loadingStates");
        Intrinsics.checkNotNullParameter(collapseOrderHelper, "collapseOrderHelper");
        this.orderRepository = orderRepository;
        this.queryParamDateFormatter = queryParamDateFormatter;
        this.dateUtils = dateUtils;
    }

    @Override
    public Set<Order> toOrderSet(Iterable<Order> iterable) {
        // Sorts by start time, then by id, and copies into a set. CollectionsKt.toSet keeps that
        // sorted iteration order and drops entries that are equal as Orders.
        return CollectionsKt.toSet(CollectionsKt.sortedWith(iterable, new TieBreakComparator(new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                // compareValues ranks a null start time below any non-null one, so orders without
                // a start come first.
                return ComparisonsKt.compareValues(OrderListViewModel.this.dateUtils.getOrderStart((Order) obj), OrderListViewModel.this.dateUtils.getOrderStart((Order) obj2));
            }
        })));
    }

    @Override
    public Object fetchAfterOrders(Pair<String, String> cursor, int i, Continuation<? super ViewState<Set<Order>>> continuation) {
        // Forward page: the cursor fills the third slot and results are ascending, and i is
        // forwarded as the boxed count argument.
        return this.orderRepository.fetchOrdersPage(this.queryParamDateFormatter.formatIsoLocal(getEndTime()), null, cursor, null, "asc", Integer.valueOf(i), false, hasActiveFilter(), continuation);
    }

    @Override
    public Object fetchBeforeOrders(Pair<String, String> cursor, int i, Continuation<? super ViewState<Set<Order>>> continuation) {
        // Backward page: same end time, but the cursor moves to the fourth slot and the sort flips
        // to descending.
        return this.orderRepository.fetchOrdersPage(this.queryParamDateFormatter.formatIsoLocal(getEndTime()), null, null, cursor, "desc", Integer.valueOf(i), false, hasActiveFilter(), continuation);
    }

    @Override
    public Object fetchOrdersByDate(LocalDate localDate, int i, Continuation<? super ViewState<Set<Order>>> continuation) {
        String str = null;
        OrderRepository orderRepository = this.orderRepository;
        // A given date is turned into a date-time and formatted. With a null date, or if
        // formatting yields null, the window end time is used instead, so the query always gets a
        // date string.
        if (localDate != null) {
            ZonedDayBounds zonedDayBounds = this.queryParamDateFormatter;
            str = zonedDayBounds.formatIsoLocal(zonedDayBounds.toLocalDateTime(localDate));
        }
        if (str == null) {
            str = this.queryParamDateFormatter.formatIsoLocal(getEndTime());
        }
        // Neither cursor slot is filled here, and the order is ascending.
        return orderRepository.fetchOrdersPage(str, null, null, null, "asc", Integer.valueOf(i), false, hasActiveFilter(), continuation);
    }

    @Override
    public LocalDateTime getDefaultTime() {
        // No default time, so the base class gets null here.
        return null;
    }

    @Override
    public LocalDateTime getEndTime() {
        LocalDateTime lowerBound = getLowerBound();
        // Subtracts the window from the lower bound. For example, 10:00 today with a two-hour
        // window gives 08:00 today. The cast requires currentTimeWindow() to return a Duration.
        LocalDateTime result = (LocalDateTime) ((Duration) currentTimeWindow()).subtractFrom(lowerBound);
        Intrinsics.checkNotNullExpressionValue(result, "startTime.minus(slidingOffset)");
        return result;
    }

    @Override
    public LocalDateTime getStartTime() {
        // No start time is given, so queries are bounded only by the end time.
        return null;
    }

    @Override
    public List<OrderStatus> getStatuses() {
        // Limits the list to OrderDataSource.ACTIVE_STATUSES through the sortOptions field below.
        return this.sortOptions;
    }

    @Override
    public LocalDateTime getLowerBound() {
        return this.queryParamDateFormatter.today();
    }

    @Override
    public boolean isGrouped() {
        // Reports grouping as on through slidingEnabled, which is always true.
        return this.slidingEnabled;
    }

    public final boolean slidingEnabled = true;
    public final List<OrderStatus> sortOptions = OrderDataSource.ACTIVE_STATUSES;
}
