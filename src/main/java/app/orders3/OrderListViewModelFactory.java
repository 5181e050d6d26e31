/*
 * Creates the archived-orders paging sources and looks up the badge data for a filter. It keeps
 * the repositories, formatters and helpers passed to its constructor and gives them to each
 * OrderListPresenter built by createSource. Each source also receives the filter, badge live data,
 * cursor and page-edge data of that call. The loading state passed to each source is the parent's
 * mediator. Counts per filter come straight from the notification repository.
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

import app.notifications.NotificationRepository;

import app.order.OrderRepository;
import app.order.create.NewOrderInformation;

import app.orders.OrderDataSource;
import app.orders.OrderDataSourceBase;
import app.orders.PageEdgeMetaData;
import app.orders.SeenOrderIds;

import app.orders.ui.OrdersScreenDependencies;

import app.user.UserRepository;

import customer.message.OrderMessageRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;

import network.AppDispatchers;
import network.StateLiveDataFactory;

import statistics.StatisticsRepository;

public final class OrderListViewModelFactory extends OrderDataSourceBase {
    public final AppDispatchers coroutineHelper;
    public final SeenOrderIds collapseOrderHelper;
    public final DateTimeFormatter dateUtils;
    public final OrderRepository orderRepository;
    public final OrderMessageRepository orderMessageRepository;
    public final NotificationRepository notificationRepository;
    public final OrdersScreenDependencies orderListMapper;
    public final AnnouncementRepository announcementRepository;
    public final UserRepository userRepository;
    public final ZonedDayBounds queryParamDateFormatter;

    public OrderListViewModelFactory(AppDispatchers coroutineHelper, OrderRepository orderRepository, OrderMessageRepository orderMessageRepository, NotificationRepository notificationRepository, OrdersScreenDependencies orderListMapper, UserRepository userRepository, AnnouncementRepository announcementRepository, ZonedDayBounds zonedDayBounds, DateTimeFormatter dateTimeFormatter, SeenOrderIds collapseOrderHelper, StatisticsRepository statisticsRepository, StateLiveDataFactory liveDataFactory) {
        // Only the order, user, announcement and statistics repositories and liveDataFactory go to
        // the parent. The other dependencies are stored here for createSource.
        super(orderRepository, userRepository, announcementRepository, statisticsRepository, liveDataFactory);
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        Intrinsics.checkNotNullParameter(orderMessageRepository, "orderMessageRepository");
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        Intrinsics.checkNotNullParameter(orderListMapper, "orderListMapper");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(announcementRepository, "announcementRepository");
        Intrinsics.checkNotNullParameter(zonedDayBounds, "queryParamDateFormatter");
        Intrinsics.checkNotNullParameter(dateTimeFormatter, "dateUtils");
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
        this.queryParamDateFormatter = zonedDayBounds;
        this.dateUtils = dateTimeFormatter;
        this.collapseOrderHelper = collapseOrderHelper;
    }

    /**
     * Builds a new OrderListPresenter on every call, and both badge live data arguments must be
     * non-null. newOrderInformation is not forwarded; null is passed in its place, and
     * this.mediator supplies the loading state.
     */
    @Override
    public OrderDataSource createSource(OrderFilter orderFilter, MutableLiveData ordersBadgeAmounts, MutableLiveData ordersDigitalBadges, NewOrderInformation newOrderInformation, Pair pair, PageEdgeMetaData pageEdgeMetaData) {
        Intrinsics.checkNotNullParameter(ordersBadgeAmounts, "ordersBadgeAmounts");
        Intrinsics.checkNotNullParameter(ordersDigitalBadges, "ordersDigitalBadges");
        return new OrderListPresenter(this.orderRepository, this.queryParamDateFormatter, this.dateUtils, this.userRepository, this.announcementRepository, this.coroutineHelper, this.orderMessageRepository, orderFilter, ordersBadgeAmounts, ordersDigitalBadges, this.orderListMapper, null, this.mediator, pair, this.collapseOrderHelper, pageEdgeMetaData);
    }

    /**
     * Delegates to observeFilteredNotifications with the same filter, so the result follows the
     * notification repository's data for that filter.
     */
    @Override
    public LiveData<List<OrderWithBadgeCount>> ticketsFor(OrderFilter orderFilter) {
        return this.notificationRepository.observeFilteredNotifications(orderFilter);
    }

    /**
     * Delegates to observeFilteredItems, the item-level counterpart of ticketsFor for the same
     * filter.
     */
    @Override
    public LiveData<List<OrderWithDigitalBadge>> itemsFor(OrderFilter orderFilter) {
        return this.notificationRepository.observeFilteredItems(orderFilter);
    }
}
