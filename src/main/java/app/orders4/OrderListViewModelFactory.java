/*
 * Builds OrderListViewModel data sources and exposes per-filter notification streams. The
 * constructor keeps the shared repositories and helpers. createSource combines them with
 * per-request arguments (filter, badge LiveData, new-order info, cursor range, page edge data). It
 * also passes the inherited mediator, which the new source receives as its loadingStates.
 * ticketsFor and itemsFor return badge-count and digital-badge lists for a filter straight from
 * the notification repository.
 */
package app.orders4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.dto.OrderFilter;

import app.database.OrderWithBadgeCount;
import app.database.OrderWithDigitalBadge;

import app.datetime.ZonedDayBounds;

import app.display.DateTimeFormatter;

import app.notifications.NotificationRepository;

import app.order.OrderRepository;
import app.order.create.NewOrderInformation;

import app.orders.OrderDataSource;
import app.orders.OrderDataSourceBase;
import app.orders.PageEdgeMetaData;
import app.orders.SeenOrderIds;

import app.orders.ui.OrdersScreenDependencies;

import app.user.UserRepository;

import announcement2.AnnouncementRepository;

import customer.message.OrderMessageRepository;

import kotlin.Pair;

import network.AppDispatchers;
import network.StateLiveDataFactory;

import statistics.StatisticsRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Factory class that can create new {@linkplain OrderListViewModel} instances.
 */
public final class OrderListViewModelFactory extends OrderDataSourceBase {

    /**
     * These fields are held only to be passed into each new OrderListViewModel. The exception is
     * notificationRepository, which this class uses itself and does not pass on.
     */
    public final AppDispatchers coroutineHelper;
    public final OrderRepository orderRepository;
    public final OrderMessageRepository orderMessageRepository;
    public final NotificationRepository notificationRepository;
    public final OrdersScreenDependencies orderListMapper;
    public final UserRepository userRepository;
    public final AnnouncementRepository announcementRepository;
    public final ZonedDayBounds queryParamDateFormatter;
    public final DateTimeFormatter dateUtils;
    public final SeenOrderIds collapseOrderHelper;

    /**
     * orderRepository, userRepository and announcementRepository go both to OrderDataSourceBase
     * and into fields. statisticsRepository and liveDataFactory go only to the superclass. Every
     * argument is null-checked after super() has run.
     */
    public OrderListViewModelFactory(AppDispatchers coroutineHelper, OrderRepository orderRepository, OrderMessageRepository orderMessageRepository, NotificationRepository notificationRepository, OrdersScreenDependencies orderListMapper, UserRepository userRepository, AnnouncementRepository announcementRepository, ZonedDayBounds queryParamDateFormatter, DateTimeFormatter dateUtils, SeenOrderIds collapseOrderHelper, StatisticsRepository statisticsRepository, StateLiveDataFactory liveDataFactory) {
        super(orderRepository, userRepository, announcementRepository, statisticsRepository, liveDataFactory);
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        Intrinsics.checkNotNullParameter(orderMessageRepository, "orderMessageRepository");
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        Intrinsics.checkNotNullParameter(orderListMapper, "orderListMapper");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(announcementRepository, "announcementRepository");
        Intrinsics.checkNotNullParameter(queryParamDateFormatter, "queryParamDateFormatter");
        Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
        Intrinsics.checkNotNullParameter(collapseOrderHelper, "collapseOrderHelper");
        Intrinsics.checkNotNullParameter(statisticsRepository, "statisticsRepository");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        this.coroutineHelper = coroutineHelper;
        this.orderRepository = orderRepository;
        this.orderMessageRepository = orderMessageRepository;
        this.notificationRepository = notificationRepository;
        this.orderListMapper = orderListMapper;
        this.userRepository = userRepository;
        this.announcementRepository = announcementRepository;
        this.queryParamDateFormatter = queryParamDateFormatter;
        this.dateUtils = dateUtils;
        this.collapseOrderHelper = collapseOrderHelper;
    }

    @Override
    public OrderDataSource createSource(OrderFilter orderFilter, MutableLiveData ordersBadgeAmounts, MutableLiveData ordersDigitalBadges, NewOrderInformation newOrderInformation, Pair cursorRange, PageEdgeMetaData pageEdgeMetaData) {
        // Only the two badge LiveData are null-checked here. The filter, new-order info, cursor
        // range and page edge data pass through unchecked, and the OrderListViewModel constructor
        // does not check them either.
        Intrinsics.checkNotNullParameter(ordersBadgeAmounts, "ordersBadgeAmounts");
        Intrinsics.checkNotNullParameter(ordersDigitalBadges, "ordersDigitalBadges");
        // The raw MutableLiveData and Pair arguments reach typed constructor parameters by
        // unchecked conversion. The factory's mediator becomes this source's loadingStates, so
        // every source created here reports paging state into whatever mediator the factory holds
        // at the time.
        return new OrderListViewModel(this.orderRepository, this.queryParamDateFormatter, this.dateUtils, this.userRepository, this.announcementRepository, this.coroutineHelper, this.orderMessageRepository, orderFilter, ordersBadgeAmounts, ordersDigitalBadges, this.orderListMapper, newOrderInformation, this.mediator, cursorRange, this.collapseOrderHelper, pageEdgeMetaData);
    }

    @Override
    public LiveData<List<OrderWithBadgeCount>> ticketsFor(OrderFilter orderFilter) {
        // Each call asks the repository again for this filter, and nothing is cached in the
        // factory.
        return this.notificationRepository.observeOrderNotifications(orderFilter);
    }

    @Override
    public LiveData<List<OrderWithDigitalBadge>> itemsFor(OrderFilter orderFilter) {
        // Digital-badge counterpart of ticketsFor, also delegated on every call.
        return this.notificationRepository.observeOrderItems(orderFilter);
    }
}
