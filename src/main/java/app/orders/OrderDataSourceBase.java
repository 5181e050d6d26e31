/*
 * Paging factory that builds order list sources. It keeps a MediatorLiveData of PaginationState
 * that SourceObserver feeds from user, statistics, order and announcement data. The constructor
 * reads the user's current filter and registers four observers; the user observer later adds
 * ticket and item sources for that filter. Each create call passes the new source the previous
 * source's cursor and page keys. It also passes any pending new order that is not yet in the
 * ticket or item lists. The new source is then stored as source, which the observers invalidate or
 * refresh.
 */
package app.orders;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import announcement2.AnnouncementRepository;
import api.dto.OrderFilter;
import app.database.OrderWithBadgeCount;
import app.database.OrderWithDigitalBadge;
import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.order.OrderRepository;
import app.order.create.NewOrderInformation;
import app.order.list.OrderListRow;
import app.user.UserRepository;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import network.LiveDataResultKt;
import network.StateLiveDataFactory;
import network.ViewState;
import order.FlowUtilsKt;
import statistics.StatisticsRepository;

import java.util.List;

public abstract class OrderDataSourceBase extends DataSource.Factory<String, OrderListRow> {
    /**
     * Filter derived from the current user's preferences. It is null until a user with preferences
     * is seen, and the user observer replaces it when it changes.
     */
    public OrderFilter siteId;
    /**
     * Last source returned by create, null before the first call; observers read it when they
     * fire.
     */
    public OrderDataSource source;
    public MutableLiveData<ViewState<List<OrderWithDigitalBadge>>> itemsState;
    /**
     * Null until the user observer first builds the item source; kept so it can be removed from
     * the mediator when the filter changes.
     */
    public LiveData<List<OrderWithDigitalBadge>> itemsLiveData;
    public MediatorLiveData<PaginationState> mediator;
    /**
     * Null until the user observer first builds the ticket source; kept for the same removal on a
     * filter change.
     */
    public LiveData<List<OrderWithBadgeCount>> ticketsLiveData;
    public MutableLiveData<ViewState<List<OrderWithBadgeCount>>> ticketsState;

    /**
     * Subclasses build the concrete source. create passes null here when no new order is pending,
     * and never passes a null PageEdgeMetaData.
     */
    public abstract OrderDataSource createSource(OrderFilter orderFilter, MutableLiveData<ViewState<List<OrderWithBadgeCount>>> ticketsState, MutableLiveData<ViewState<List<OrderWithDigitalBadge>>> itemsState, NewOrderInformation newOrderInformation, Pair<String, org.threeten.bp.LocalDateTime> pair, PageEdgeMetaData pageEdgeMetaData);

    /**
     * The user observer calls this and ticketsFor each time it rebuilds the list sources for a new
     * filter.
     */
    public abstract LiveData<List<OrderWithDigitalBadge>> itemsFor(OrderFilter orderFilter);

    public abstract LiveData<List<OrderWithBadgeCount>> ticketsFor(OrderFilter orderFilter);

    public OrderDataSourceBase(OrderRepository orderRepository, UserRepository userRepository, AnnouncementRepository announcementRepository, StatisticsRepository statisticsRepository, StateLiveDataFactory stateLiveDataFactory) {
        // A missing user or missing preferences leaves the filter null instead of failing.
        OrderFilter orderFilter = null;
        User user = userRepository.getUserLiveData().getValue();
        if (user != null) {
            UserPreferences userPreferences = user.userPreferences;
            if (userPreferences != null) {
                orderFilter = FlowUtilsKt.toOrderFilter(userPreferences);
            }
        }
        this.siteId = orderFilter;
        this.ticketsState = stateLiveDataFactory.createMutableStateLiveData();
        this.itemsState = stateLiveDataFactory.createMutableStateLiveData();
        this.mediator = stateLiveDataFactory.createLiveData();
        // Ticket and item sources are not added here; they are attached later by the user
        // observer, once a filter is known.
        this.mediator.addSource(userRepository.getUserLiveData(), new SourceObserver(this, 0));
        this.mediator.addSource(statisticsRepository.statisticsCache, new SourceObserver(this, 1));
        this.mediator.addSource(orderRepository.getObservableOrders(), new SourceObserver(this, 2));
        this.mediator.addSource(announcementRepository.getAnnouncementResult(), new SourceObserver(this, 3));
    }

    @Override
    public OrderDataSource create() {
        OrderFilter orderFilter = this.siteId;
        MutableLiveData<ViewState<List<OrderWithBadgeCount>>> ticketsState = this.ticketsState;
        MutableLiveData<ViewState<List<OrderWithDigitalBadge>>> itemsState = this.itemsState;
        OrderDataSource orderDataSource = this.source;
        NewOrderInformation lastOrderState;
        if (orderDataSource == null) {
            lastOrderState = null;
        } else {
            lastOrderState = orderDataSource.lastOrderState;
        }
        // Looks for the previous pending order in the tickets list first, and checks the items
        // list only if it is absent there; a null list is skipped. Example: pending id A with
        // tickets [B, A] stops at A, and the items list is never read.
        boolean found = false;
        List<OrderWithBadgeCount> list = (List<OrderWithBadgeCount>) LiveDataResultKt.getValueOrNull(ticketsState);
        if (list != null) {
            for (OrderWithBadgeCount ticket : list) {
                if (Intrinsics.areEqual(ticket.orderId, lastOrderState == null ? null : lastOrderState.orderId)) {
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            List<OrderWithDigitalBadge> list2 = (List<OrderWithDigitalBadge>) LiveDataResultKt.getValueOrNull(this.itemsState);
            if (list2 != null) {
                for (OrderWithDigitalBadge item : list2) {
                    if (Intrinsics.areEqual(item.orderId, lastOrderState == null ? null : lastOrderState.orderId)) {
                        found = true;
                        break;
                    }
                }
            }
        }
        // The pending new order is only passed on while neither list contains it yet.
        NewOrderInformation newOrderInformation = lastOrderState == null || found ? null : lastOrderState;
        OrderDataSource orderDataSource2 = this.source;
        // The cursor and page keys carry over from the previous source so the new one resumes
        // where it stopped; both are null on the first create.
        Pair cursor = orderDataSource2 == null ? null : orderDataSource2.cursor;
        PageEdgeMetaData paginationKeys;
        if (orderDataSource2 == null) {
            paginationKeys = null;
        } else {
            paginationKeys = orderDataSource2.paginationKeys;
        }
        // A missing page-key object is replaced by one with both edges null. The result is stored
        // before it is returned, so later observer callbacks act on the newest source.
        return this.source = createSource(orderFilter, ticketsState, itemsState, newOrderInformation, cursor, paginationKeys == null ? new PageEdgeMetaData(null, null) : paginationKeys);
    }

    /**
     * The source made by the last create call; the order helpers read it as dataSource.
     */
    public OrderDataSource getDataSource() {
        return this.source;
    }

    /**
     * The pagination state the order helpers read as ordersData.
     */
    public LiveData<PaginationState> getOrdersData() {
        return this.mediator;
    }
}
