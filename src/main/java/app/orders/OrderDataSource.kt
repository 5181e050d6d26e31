/*
 * Pages a filtered list of orders into list rows for the Android Paging library, with order ids as
 * page keys and subclasses supplying the fetch calls, time window, statuses, grouping and set
 * ordering. loadInitial, loadAfter and loadBefore block their paging thread while loadUntilData
 * fetches pages until some order passes shouldShowOrder, and buildRows turns those orders into
 * spotlight, date header, order and item rows. Every load writes its progress and the visible ids
 * it has collected into the shared loadState, and moves paginationKeys, which mark whether more
 * pages exist above or below. insertOrder, clearStaleSelection and resetOrders react to outside
 * changes by rewriting that state and calling invalidate, which defers itself while any load is
 * running.
 */
package app.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import announcement2.AnnouncementRepository
import api.dto.OrderFilter
import app.database.OrderWithBadgeCount
import app.database.OrderWithDigitalBadge
import app.datetime.ZonedDayBounds
import app.extensions.displayName
import app.extensions.isFirstPage
import app.extensions.subtitle
import order.isAllUsersSelected as selectsAllUsers
import app.util2.AppLogger as AppLog
import app.order.OrderRepository
import app.order.api.OrderStatus
import app.order.create.NewOrderInformation
import announcement2.Announcement
import app.order.list.OrderOverviewDateHeader
import app.order.list.OrderListItem
import app.order.list.OrderItemListItem
import app.order.list.OrderListRow
import app.orders.request.Order
import app.orders.request.OrderItem
import app.orders.ui.OrdersScreenDependencies
import app.orders.ui.DescendingOrderComparator
import app.spotlight.DismissAllSpotlightMessages
import app.spotlight.OrderListSpotlightHolder
import app.spotlight.SpotlightMessageListItem
import network.AppDispatchers
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.getValueOrNull as currentData
import network.getValueForKey as currentData
import network.setValueThreadSafe as setOrPost
import app.user.UserRepository
import com.eltara.k.common.app.totalSeconds
import com.eltara.k.common.app.isNotNullOrEmpty
import com.eltara.k.customer.R
import customer.message.OrderMessageRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.TemporalAmount

/**
 * Base paging source whose mutable state (loadState, cursor, lastOrderState, paginationKeys) is
 * shared by every load and insert path, so each path must keep loadState's allOrderIds equal to
 * the ids of the rows the list actually shows.
 */
abstract class OrderDataSource(
        private val dispatchers: AppDispatchers,
        val orderCache: OrderRepository,
        val itemMapper: OrderMessageRepository,
        private val orderMapper: OrdersScreenDependencies,
        private val sessionRepository: UserRepository,
        private val refreshController: AnnouncementRepository,
        private val timeFormatter: ZonedDayBounds,
        var loadState: MutableLiveData<PaginationState>,
        @JvmField var cursor: Pair<String, LocalDateTime>?,
        private val filter: OrderFilter?,
        private val allOrdersLiveData: LiveData<ViewState<List<OrderWithBadgeCount>>>,
        private val allUpcomingOrdersLiveData: LiveData<ViewState<List<OrderWithDigitalBadge>>>,
        @JvmField var lastOrderState: NewOrderInformation?,
        private val viewState: SeenOrderIds,
        @JvmField var paginationKeys: PageEdgeMetaData
        ): PageKeyedDataSource<String, OrderListRow>() {
    /**
     * Set by invalidate when a load is running; loadAfter and loadBefore check it when they finish
     * and run invalidate again.
     */
    var pendingInvalidate = false
    /**
     * Reference point for the 500 ms spacing in invalidate.
     */
    private var lastRefreshTime = System.currentTimeMillis()
    /**
     * Replaced by loadBefore after a failed page with a closure that repeats the same request; the
     * empty default does nothing.
     */
    var retryBefore: suspend () -> Unit = {}
    /**
     * Same as retryBefore, for pages loaded below the current list by loadAfter.
     */
    var retryAfter: suspend () -> Unit = {}

    /**
     * Turns a set of orders into rows in the set's iteration order; previousOrder is the order
     * shown just above this page, so a page that continues the same day does not repeat that day's
     * header. With showSpotlight true and grouping on, one spotlight holder row comes first.
     */
    fun buildRows(orders: Set<Order>, previousOrder: Order? = null, showSpotlight: Boolean = false): List<OrderListRow> {
        val mapper = orderMapper
        val orderList = orders.toList()
        val currentUser = sessionRepository.user.value
        val users = sessionRepository.foremenLiveData.currentData() ?: emptyList()
        val companySettings = sessionRepository.getRegion()
        val badgeCounts = allOrdersLiveData.currentData()
        val digitalBadges = allUpcomingOrdersLiveData.currentData()
        val expandedOrderIds = viewState.seenIds
        val newOrderInformation = lastOrderState
        val spotlightVisible = isGrouped() && showSpotlight
        val selectedAnnouncementId = refreshController.selectedAnnouncementId

        // Spotlight messages are only shown on top of the list
        var rows: List<OrderListRow> = mapper.announcementRepository.announcementResult.currentData()
                ?.takeIf { spotlightVisible }
                ?.let { messages ->
                    val formatter = mapper.spotlightListMapper
                    // Announcement messages are reordered with DescendingOrderComparator before
                    // indexing, so the index flags below follow that sorted order.
                    val sortedMessages = messages.sortedWith(DescendingOrderComparator<Announcement>())
                    // The two trailing flags tell each card whether a card sits before it and
                    // after it; for three messages they are (false,true), (true,true),
                    // (true,false).
                    val messageItems = sortedMessages.mapIndexed { index, message ->
                        SpotlightMessageListItem(
                                message.id,
                                formatter.resolveString(message.titleKey, emptyList(), message.titleDefault),
                                formatter.resolveString(message.messageKey, message.messageArgs, message.messageDefault),
                                message.type.drawableResId,
                                message.subtitle(),
                                message.timestamp?.let { formatter.dateUtils.format(it) },
                                index > 0,
                                index < sortedMessages.size - 1
                        )
                    }.takeIf { it.isNotEmpty() }

                    // The holder is skipped when there are no messages, leaving the row list empty
                    // before the orders.
                    val holder = messageItems?.let { items ->
                        val dismissText = if (items.size > 1) {
                            // With several messages the button text carries the count, e.g. 3
                            // messages give the dismiss-all string with "3".
                            formatter.context.getString(R.string.kMCapp_spotlightCard_dismissAll, items.size.toString())
                        } else {
                            formatter.context.getString(R.string.kMCapp_spotlightCard_buttonDismiss)
                        }
                        // Position of the selected announcement among the message cards, or null
                        // when it is not among them.
                        val selectedIndex = items.indexOfFirst { it.itemId == selectedAnnouncementId }.takeIf { it != -1 }
                        // The dismiss-all entry is put in front of the cards, so the selected
                        // index is shifted by one to point at the same card in this combined list.
                        OrderListSpotlightHolder(
                                listOf(DismissAllSpotlightMessages(dismissText)) + items,
                                selectedIndex?.plus(1),
                                items.size > 1
                        )
                    }
                    listOfNotNull(holder)
                }
                ?: emptyList()

        // An empty order set leaves only the spotlight rows, if any.
        if (orderList.isNotEmpty()) {
            // Seeded from previousOrder so the first order of a page gets no header when it falls
            // on the same day as the order above it.
            var lastHeader: String? = previousOrder?.let {
                mapper.dayListHeaderFormatter.format(mapper.dateUtils.getOrderStart(it)?.toLocalDate())
            }
            orderList.forEach { order ->
                val date = mapper.dateUtils.getOrderStart(order)?.toLocalDate()
                // Orders with no start time pass a null date to the header formatter, so they
                // share whatever header it returns for null.
                val header = mapper.dayListHeaderFormatter.format(date)
                // Only a change of day header opens a new date section; consecutive orders with
                // the same header text are grouped under one header.
                if (header != lastHeader) {
                    rows = rows + OrderOverviewDateHeader(header, date)
                }
                // The job site is looked up in the site cache by id and stays null when the order
                // has no site id or the site is not cached.
                val jobSite = order.jobSiteId?.let { mapper.siteRepository.sites.currentData(it) }
                val rowMapper = mapper.orderUiMapper
                val orderer = users.firstOrNull { it.userId == order.orderedByUserId }
                // Badge data comes from the LiveData current values; when they are not loaded the
                // order shows no unread count and no digital badge.
                val badgeCount = badgeCounts?.firstOrNull { it.orderId == order.id }
                val digitalBadge = digitalBadges?.firstOrNull { it.orderId == order.id }

                val orderedAt = rowMapper.orderAddressMapper.format(order, false)
                val title = rowMapper.externalIdFormatter.formatOrderNumber(order.orderReference, currentUser?.region)
                val unreadCount = badgeCount?.badgeCount ?: 0
                val hasUnreadMessages = unreadCount > 0
                // An unread message badge takes priority, so the digital badge shows only when
                // unreadCount is 0.
                val hasDigitalBadge = !hasUnreadMessages && digitalBadge?.hasDigitalBadge == true
                // Orders by the signed-in user read as ordered by myself; others show the matching
                // user's display name, or the order's stored orderer name through the
                // unknown-orderer string when no user matches.
                val orderedBy = if (currentUser != null && currentUser.userId == order.orderedByUserId) {
                    rowMapper.strings.getString(R.string.kMCapp_text_orderedByMyself)
                } else {
                    orderer?.displayName(rowMapper.strings, currentUser)
                            ?.let { rowMapper.strings.formatString(R.string.kMCapp_text_orderedThroughApp, it) }
                            ?: rowMapper.strings.formatString(R.string.kMCapp_text_orderedByUnknown, order.orderByName)
                }
                // The "new" marker belongs only to the order last recorded by insertOrder and is
                // hidden as soon as it carries any badge.
                val isNewOrder = newOrderInformation?.orderId == order.id && !hasDigitalBadge && !hasUnreadMessages
                val isHighlighted = newOrderInformation?.orderId == order.id && newOrderInformation?.shouldSlideIn == true
                // The response-time text is used only when cached statistics exist with a non-zero
                // duration; otherwise the generic placed-successfully text is shown.
                val responseTime = rowMapper.statisticsRepository.statisticsCache.value?.value
                        ?.takeIf { !it.responseTime.duration.isZero() }
                        ?.let { rowMapper.strings.formatString(R.string.kMCapp_orderList_text_responseTime, it.responseTime.duration.totalSeconds().toString()) }
                        ?: rowMapper.strings.getString(R.string.kMCapp_text_successfullyPlacedOrder)

                // Items are sorted by VolumeComparator, built with this formatter, the job site
                // and 0, before their positions are numbered.
                val productFormatter = rowMapper.volumeUtils
                val itemRows = order.items
                        .sortedWith(VolumeComparator(productFormatter, jobSite, 0) as Comparator<OrderItem>)
                        .mapIndexed { index, item ->
                            val itemTimeFormatter = rowMapper.dateUtils
                            // Each item gets its own delivery time, derived from the order
                            // together with that item.
                            val time = itemTimeFormatter.formatDeliveryTime(itemTimeFormatter.deliveryDateTime(order, item))
                            val quantity = productFormatter.formatQuantity(item.settings, item.settings.amount)
                            val jobSiteMix = rowMapper.productUtils.plantMixName(jobSite, item.product)
                            val defaultMix = rowMapper.productUtils.mixNameOrDefault(item.product, R.string.kMapp_text_placedUnknownMixSecondaryInfo)
                            // A site-specific mix name wins as the main text; without one the
                            // formatted quantity is the main text.
                            val primaryText = jobSiteMix ?: quantity
                            // European-model regions show sales code and second classification
                            // joined by " - ", e.g. "C25 - XC2", or the no-mix-code string when
                            // both are missing or blank; elsewhere a site mix puts default mix and
                            // quantity in the second line, e.g. "Standard - 8 m3".
                            val mixText = if (companySettings?.isEuropeanBusinessModelRegion == true) {
                                listOfNotNull(item.product?.salesCode, item.product?.classification2)
                                        .joinToString(" - ")
                                        .takeIf { it.isNotBlank() }
                                        ?: rowMapper.strings.getString(R.string.common_noMixCode)
                            } else if (jobSiteMix != null) {
                                "$defaultMix - $quantity"
                            } else {
                                // Without a site mix the quantity is already the main text, so
                                // only the default mix name remains for the second line.
                                defaultMix
                            }
                            // The value index * 75L + 75L grows by 75 per item, giving 75, 150,
                            // 225 for the first three items; the last flag is true only for the
                            // final item of the order.
                            OrderItemListItem(
                                    order.id,
                                    item,
                                    time,
                                    primaryText,
                                    mixText,
                                    productFormatter.formatQuantity(item.settings, item.settings.amount),
                                    rowMapper.orderProgressHelper.buildRow(order, item),
                                    OrderVolumeSupplier(rowMapper, item).invoke() as String?,
                                    order.status == OrderStatus.CANCELLED,
                                    expandedOrderIds.contains(order.id),
                                    index * 75L + 75L,
                                    isHighlighted,
                                    rowMapper.dateUtils.getOrderStart(order)?.toLocalDate(),
                                    true,
                                    index == order.items.size - 1
                            )
                        }

                // Header row for the order; expansion state comes from the seen ids in viewState
                // and is repeated on each item row.
                val headerRow = OrderListItem(
                        order.id,
                        title,
                        orderedAt,
                        orderedBy,
                        !order.additionalInformation.isNullOrEmpty(),
                        order.status.resourceId,
                        order.status.drawableId,
                        order.status.colorId,
                        hasUnreadMessages,
                        hasDigitalBadge,
                        unreadCount,
                        isNewOrder,
                        order.status == OrderStatus.CANCELLED,
                        expandedOrderIds.contains(order.id),
                        responseTime,
                        isHighlighted,
                        rowMapper.dateUtils.getOrderStart(order)?.toLocalDate()
                )
                // Each order adds its header row followed directly by its item rows, so the item
                // rows follow their header in the list.
                rows = rows + (listOf(headerRow) + itemRows)
                // Remembered so the next order only opens a new day section when its header
                // differs.
                lastHeader = header
            }
        }
        return rows
    }

    /**
     * Runs in dispatchers.scope and returns at once; the counts it fetches reach the rows only
     * through the badge LiveData on a later build.
     */
    fun loadMessageCounts(orders: Set<Order>) {
        dispatchers.scope.launch {
            itemMapper.fetchMessageCounts(orders)
        }
    }

    /**
     * Loads orders around a date: a short first page is returned unchanged; a full page with no
     * visible order is extended downwards from its last order, and if still nothing is visible,
     * upwards from its first order. Failures become ErrorState, with a NullPointerException when
     * the result has no error.
     */
    suspend fun loadOrdersForDate(date: LocalDate?, loadSize: Int): ViewState<Set<Order>> {
        val result = fetchOrdersByDate(date, loadSize)
        if (result !is SuccessResult) {
            return ErrorState(result.error ?: NullPointerException(), null)
        }
        // Fewer orders than requested means no further pages exist, so there is nothing more to
        // search.
        if (result.result.size < loadSize) {
            return result
        }
        var orders: Set<Order> = result.result
        // Nothing visible for this date yet, keep loading in both directions
        if (filterOrders(orders).isEmpty()) {
            // The pages appended downwards are added after the orders already loaded.
            val afterResult = loadUntilData(orders.last(), loadSize, ::fetchAfterOrders) { loaded, appended -> loaded + appended }
            if (afterResult !is SuccessResult) {
                return ErrorState(afterResult.error ?: NullPointerException(), null)
            }
            orders = orders + afterResult.result
        }
        if (filterOrders(orders).isEmpty()) {
            // Pages loaded upwards are placed in front of the orders loaded so far.
            val beforeResult = loadBeforeUntilData(orders.first(), loadSize)
            if (beforeResult !is SuccessResult) {
                return ErrorState(beforeResult.error ?: NullPointerException(), null)
            }
            orders = beforeResult.result + orders
        }
        return SuccessResult(orders)
    }

    /**
     * True when something the shown rows depend on changed after allOrderIds was last set: a
     * cached order outside ids, or either badge LiveData. Without a pagination state nothing
     * counts as stale.
     */
    fun isStaleFor(ids: Set<String>): Boolean {
        val allOrderIds = loadState.value?.allOrderIds ?: return false
        val loadedAt = allOrderIds.timestamp
        // Orders in ids are skipped, so the caller's own page does not mark itself stale;
        // clearStaleSelection passes an empty set to check every loaded order.
        val otherOrderChanged = allOrderIds.value
                ?.minus(ids)
                ?.any { id -> orderCache.observableOrders.value?.get(id)?.timestamp?.isAfter(loadedAt) == true }
                ?: false
        return otherOrderChanged
                || allOrdersLiveData.value?.timestamp?.isAfter(loadedAt) == true
                || allUpcomingOrdersLiveData.value?.timestamp?.isAfter(loadedAt) == true
    }

    /**
     * Places an order arriving from outside the paging flow. Returns true when the order belongs
     * in the list (already there, reloaded or added) and false when the filter hides it,
     * invalidating first if it was being shown.
     */
    suspend fun insertOrder(order: Order, isArrivalNews: Boolean, isSilent: Boolean): Boolean {
        val loadedIds = loadState.value?.allOrderIds?.value
        val inList = (loadedIds ?: emptySet()).contains(order.id)
        // Arrival news always counts as important, whatever the filter or time window.
        val isImportant = shouldShowOrder(order, isArrivalNews)
        if (isImportant && inList) {
            AppLog.debug("BUSINESS", "Order already in list, not adding again")
            return true
        }
        if (!isImportant) {
            if (inList) {
                // An order that no longer passes the filter is still in the rows, so the list is
                // rebuilt without it.
                invalidate()
            }
            return false
        }

        // Only the user's own order, and only when not silent, is recorded as the new order, which
        // gives it the "new" marker and the highlight in buildRows.
        val isOwnOrder = order.orderedByUserId == sessionRepository.user.value?.userId
        if (!isSilent && isOwnOrder) {
            lastOrderState = NewOrderInformation(
                    order.id,
                    order.status,
                    true,
                    isArrivalNews,
                    isArrivalNews
            )
        }

        if (isArrivalNews) {
            // Arrival news reloads a window of pages around the order instead of placing it into
            // the loaded ids.
            reloadOrderListForOrder(order, isArrivalNews)
        } else {
            val scrollToOrder = isOwnOrder && !isSilent
            val loadedOrders = loadState.value?.allOrderIds?.value
                    ?.mapNotNull { orderCache.observableOrders.currentData(it) }
                    ?.toSet()
            // The loaded ids are turned back into cached orders; ids no longer in the cache are
            // dropped before the new order is added and the set is filtered.
            val orders = filterOrders((loadedOrders ?: emptySet()) + order)
            // The order lands on a page edge that is not loaded yet
            val isOutsideLoadedPages = (order == orders.first() && !paginationKeys.isFirstPage())
                    || (order == orders.last() && paginationKeys.bottomPaginationOrderId != null)
            if (isOutsideLoadedPages) {
                // Only the user's own, non-silent order resets the list around itself, with
                // didResetList marking that the reset happened.
                if (scrollToOrder) {
                    lastOrderState = lastOrderState?.copy(didResetList = true)
                    withContext(dispatchers.ioContext) {
                        // Resetting sets the cursor to the order's id and start time, or to null
                        // when the order has no start time.
                        resetOrders(order.localStartTime?.let { order.id to it })
                    }
                } else {
                    AppLog.debug("BUSINESS", "Order list will not be reloaded, as the user will scroll up or down to paginate")
                }
            } else {
                // The order fits inside the loaded pages, so the id list grows to include it and
                // invalidate rebuilds the rows.
                updateState(loadState) { state ->
                    state.copy(allOrderIds = SuccessResult(orders.map { it.id }.toSet()))
                }
                invalidate()
            }
        }
        return true
    }

    /**
     * Blocks the paging thread until the first page is built; see OrderLoadInitialCoroutine.
     */
    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, OrderListRow>) {
        // Runs on the paging thread, so that thread is held until the announcement sync and the
        // initial load have both finished.
        runBlocking {
            // The announcements are synced first (once; resetOrders refreshes them), as the first page shows them.
            if (isGrouped()) refreshController.fetchCustomerAnnouncements()
            OrderLoadInitialCoroutine(this@OrderDataSource, params, callback)()
        }
    }

    /**
     * The page keys are order ids: the cached order with that id anchors the next page.
     */
    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, OrderListRow>) {
        // A key whose order is no longer cached makes this call return without calling the
        // callback.
        orderCache.observableOrders.currentData(params.key)?.let { loadAfter(it, params.requestedLoadSize, callback) }
    }

    /**
     * Same lookup as loadAfter, for pages loaded upwards.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, OrderListRow>) {
        orderCache.observableOrders.currentData(params.key)?.let { loadBefore(it, params.requestedLoadSize, callback) }
    }

    /**
     * Debounced invalidate: while any load in loadState is running it only sets pendingInvalidate
     * and returns; otherwise it runs on the default scope after at most the rest of 500 ms since
     * lastRefreshTime.
     */
    override fun invalidate() {
        dispatchers.defaultScope.launch {
            val state = loadState.value
            if (state != null && (state.initialLoading is LoadingState
                            || state.beforeLoading is LoadingState
                            || state.afterLoading is LoadingState
                            || state.allOrderIds is LoadingState)) {
                pendingInvalidate = true
                return@launch
            }

            // Invalidate at most every 500 ms after the last refresh
            val remainingDelay = 500 - (System.currentTimeMillis() - lastRefreshTime)
            if (remainingDelay > 0) {
                delay(remainingDelay)
            }
            super.invalidate()
        }
    }

    /**
     * When loaded data changed, lastOrderState is dropped once its cached order's status differs
     * from the recorded status, so the new-order marker does not outlive a status change; the list
     * is rebuilt in every stale case.
     */
    fun clearStaleSelection() {
        if (isStaleFor(emptySet())) {
            val orderId = lastOrderState?.orderId
            if (orderId != null) {
                val status = orderCache.observableOrders.currentData(orderId)?.status
                if (status != lastOrderState?.status) {
                    lastOrderState = null
                }
            }
            invalidate()
        }
    }

    /**
     * Loads the page below the anchor order, blocking the paging thread; the afterLoading slot
     * shows LoadingState carrying the previous value while the fetch runs.
     */
    fun loadAfter(order: Order, loadSize: Int, callback: LoadCallback<String, OrderListRow>) {
        runBlocking {
            val currentState = loadState.value ?: PaginationState(
                    SuccessResult(null),
                    SuccessResult(null),
                    SuccessResult(null),
                    SuccessResult(null)
            )
            loadState.setOrPost(currentState.copy(afterLoading = LoadingState(currentState.afterLoading.value)))

            val result = loadUntilData(order, loadSize, ::fetchAfterOrders) { loaded, appended -> loaded + appended }

            if (result is SuccessResult) {
                val returnedPage = filterOrders(result.result)
                val orderIds = returnedPage.map { it.id }.toSet()
                loadMessageCounts(returnedPage)
                // A short page means the end was reached, so no next key is given and paging stops
                // downwards; a full page hands on its last order's id.
                val afterKey = result.result.lastOrNull()?.id?.takeIf { result.result.size >= loadSize }
                paginationKeys = PageEdgeMetaData(paginationKeys.topPaginationOrderId, afterKey)
                val state = loadState.value ?: PaginationState(
                        SuccessResult(null),
                        SuccessResult(null),
                        SuccessResult(null),
                        SuccessResult(null)
                )
                // Visible ids are appended to allOrderIds, keeping the loaded ids in sync with the
                // rows just delivered.
                loadState.setOrPost(state.copy(
                        afterLoading = SuccessResult(orderIds),
                        allOrderIds = SuccessResult((state.allOrderIds.value ?: emptySet()) + orderIds)
                ))
                // The anchor is passed as previousOrder, so the page's first day header is left
                // out when it matches the anchor's day.
                callback.onResult(buildRows(returnedPage, order), paginationKeys.bottomPaginationOrderId)
                // Data that changed during the blocking fetch makes the delivered rows outdated,
                // so the whole list is rebuilt.
                if (isStaleFor(orderIds)) {
                    invalidate()
                }
            } else {
                val error = result.error ?: NullPointerException()
                // The retry closure keeps the anchor and the callback, so a retry repeats this
                // exact request.
                retryAfter = { loadAfter(order, loadSize, callback) }
                loadState.setOrPost(loadState.value?.copy(afterLoading = ErrorState(error, null)))
            }

            // An invalidate that was deferred during this load is run now that afterLoading is no
            // longer LoadingState.
            if (pendingInvalidate) {
                invalidate()
            }
        }
    }

    /**
     * Mirror of loadAfter for the page above the anchor; the page's ids are prepended to
     * allOrderIds.
     */
    fun loadBefore(order: Order, loadSize: Int, callback: LoadCallback<String, OrderListRow>) {
        runBlocking {
            val currentState = loadState.value ?: PaginationState(
                    SuccessResult(null),
                    SuccessResult(null),
                    SuccessResult(null),
                    SuccessResult(null)
            )
            loadState.setOrPost(currentState.copy(beforeLoading = LoadingState(currentState.beforeLoading.value)))

            val result = loadBeforeUntilData(order, loadSize)

            if (result is SuccessResult) {
                val returnedPage = filterOrders(result.result)
                val orderIds = returnedPage.map { it.id }.toSet()
                loadMessageCounts(returnedPage)
                // Only a full page keeps a key for loading further up; a short page means the top
                // was reached.
                val beforeKey = result.result.firstOrNull()?.id?.takeIf { result.result.size >= loadSize }
                paginationKeys = PageEdgeMetaData(beforeKey, paginationKeys.bottomPaginationOrderId)
                // The spotlight rows are added only to the page that reaches the top of the list.
                callback.onResult(buildRows(returnedPage, showSpotlight = paginationKeys.isFirstPage()), paginationKeys.topPaginationOrderId)
                val state = loadState.value ?: PaginationState(
                        SuccessResult(null),
                        SuccessResult(null),
                        SuccessResult(null),
                        SuccessResult(null)
                )
                loadState.setOrPost(state.copy(
                        beforeLoading = SuccessResult(orderIds),
                        allOrderIds = SuccessResult(orderIds + (state.allOrderIds.value ?: emptySet()))
                ))

                // The loaded page ends on the same day as the anchor order, so the day header has to be rebuilt
                val lastLoaded = returnedPage.lastOrNull()
                // A return skips the pendingInvalidate check below, since invalidate is already
                // running.
                if (lastLoaded != null && order.startTime?.toLocalDate() == lastLoaded.startTime?.toLocalDate()) {
                    invalidate()
                    return@runBlocking
                }
                if (isStaleFor(orderIds)) {
                    invalidate()
                    return@runBlocking
                }
            } else {
                // A failed page stores a retry closure and sets ErrorState in beforeLoading; no
                // rows are delivered.
                val error = result.error ?: NullPointerException()
                retryBefore = { loadBefore(order, loadSize, callback) }
                loadState.setOrPost(loadState.value?.copy(beforeLoading = ErrorState(error, null)))
            }

            if (pendingInvalidate) {
                invalidate()
            }
        }
    }

    /**
     * Pages loaded upwards are put through toOrderSet before the orders already collected, so
     * newly found earlier orders end up in front.
     */
    suspend fun loadBeforeUntilData(order: Order, loadSize: Int): ViewState<Set<Order>> {
        return loadUntilData(order, loadSize, ::fetchBeforeOrders) { orders, appendOrders ->
            toOrderSet(appendOrders).toSet() + orders
        }
    }

    /**
     * Fetches from the anchor order's key until a page holds an order that passes the filter,
     * collecting every fetched order, visible or not. A short page ends the search and is added
     * with plain +, not with merge. Example with loadSize 20: a full page with nothing visible,
     * then 12 orders, returns all 32 orders.
     */
    private suspend fun loadUntilData(
            order: Order,
            loadSize: Int,
            fetch: suspend (Pair<String, String>?, Int) -> ViewState<Set<Order>>,
            merge: (Set<Order>, Set<Order>) -> Set<Order>
    ): ViewState<Set<Order>> {
        var visibleOrders = emptySet<Order>()
        var allOrders = visibleOrders
        // An anchor without a start time yields a null key, which the subclass fetch receives as
        // is.
        var key = toPageKey(order)
        // Keep fetching pages until at least one order passes the filter
        while (visibleOrders.isEmpty()) {
            val result = fetch(key, loadSize)
            if (result !is SuccessResult) {
                return ErrorState(result.error ?: NullPointerException(), null)
            }
            if (result.result.size < loadSize) {
                return SuccessResult(allOrders + result.result)
            }
            val page = result.result
            allOrders = merge(allOrders, page)
            visibleOrders = merge(visibleOrders, filterOrders(page))
            // The next request starts from the last order of the page just fetched; an empty page
            // ends the loop.
            val last = page.lastOrNull() ?: break
            key = toPageKey(last)
        }
        return SuccessResult(allOrders)
    }

    /**
     * Rebuilds the loaded window as up to 10 orders on each side of the given order; when either
     * fetch yields no value the list is reset with the order as cursor instead.
     */
    suspend fun reloadOrderListForOrder(item: Order, arrivalNews: Boolean) {
        val state = loadState.value ?: PaginationState(
                SuccessResult(null),
                SuccessResult(null),
                SuccessResult(null),
                SuccessResult(null)
        )
        // Setting allOrderIds to LoadingState makes any invalidate during the reload only set
        // pendingInvalidate.
        loadState.setOrPost(state.copy(allOrderIds = LoadingState()))

        withContext(dispatchers.ioContext) {
            var reloaded = false
            // Load one page of 10 orders on each side of the order
            val afterOrders = fetchAfterOrders(toPageKey(item), 10).value
            if (afterOrders != null) {
                val beforeOrders = fetchBeforeOrders(toPageKey(item), 10).value
                if (beforeOrders != null) {
                    // A side with a full page of 10 keeps its edge order id as the next page key;
                    // a shorter side is treated as the end of the list.
                    val beforeKey = beforeOrders.firstOrNull()?.id?.takeIf { beforeOrders.size >= 10 }
                    val afterKey = afterOrders.lastOrNull()?.id?.takeIf { afterOrders.size >= 10 }
                    paginationKeys = PageEdgeMetaData(beforeKey, afterKey)
                    updateState(loadState) {
                        // With arrivalNews true, shouldShowOrder passes every order, so the whole
                        // window is shown unfiltered.
                        val orderIds = filterOrders(beforeOrders + item + afterOrders, arrivalNews)
                                .map { order -> order.id }
                                .toSet()
                        it.copy(
                                initialLoading = SuccessResult(orderIds),
                                beforeLoading = SuccessResult(null),
                                afterLoading = SuccessResult(null),
                                allOrderIds = SuccessResult(orderIds)
                        )
                    }
                    invalidate()
                    reloaded = true
                }
            }
            if (!reloaded) {
                resetOrders(item.localStartTime?.let { item.id to it })
            }
        }
    }

    /**
     * Starts over from the given cursor: pagination state and page keys are cleared, announcements
     * are fetched again with true when grouped, and the list is invalidated.
     */
    fun resetOrders(cursor: Pair<String, LocalDateTime>?) {
        this.cursor = cursor
        loadState.setOrPost(null)
        paginationKeys = PageEdgeMetaData(null, null)
        if (isGrouped()) {
            dispatchers.unconfinedScope.launch {
                refreshController.fetchCustomerAnnouncements(true)
            }
        }
        invalidate()
    }

    /**
     * Arrival news always passes; otherwise a filter must exist and the order must match its sites
     * and users. Orders inside the main time range always pass, and orders in the outer ranges
     * only with a status from getStatuses.
     */
    private fun shouldShowOrder(order: Order, arrivalNews: Boolean): Boolean {
        if (arrivalNews) {
            return true
        }

        val orderFilter = filter
        // Orders without a user pass only when the filter includes unknown profiles, unless all
        // users are selected.
        val matchesFilter = orderFilter != null
                && order.jobSiteId in orderFilter.selectedSiteIds
                && (orderFilter.selectsAllUsers()
                || order.orderedByUserId in orderFilter.selectedUserIds
                || orderFilter.includeUnknownProfiles && order.orderedByUserId == null)
        if (!matchesFilter) {
            return false
        }

        // Missing bounds fall back to MIN and MAX, so a subclass without start and end times shows
        // every matching order.
        if (order.localStartTime in (getStartTime() ?: LocalDateTime.MIN)..(getEndTime() ?: LocalDateTime.MAX)) {
            return true
        }

        // Outside the main range only orders with the given statuses are shown
        val isInOuterRange = order.localStartTime in (getLowerBound() ?: LocalDateTime.MIN)..(getStartTime() ?: LocalDateTime.MIN)
                || order.localStartTime in (getEndTime() ?: LocalDateTime.MAX)..(getDefaultTime() ?: LocalDateTime.MAX)
        // The outer ranges are the span from the lower bound up to the start time and from the end
        // time up to the default time.
        return isInOuterRange && getStatuses().contains(order.status)
    }

    /**
     * Applies update to the current state, or to a state with all four slots SuccessResult(null)
     * when none exists, and sets the result.
     */
    fun updateState(state: MutableLiveData<PaginationState>, update: (PaginationState) -> PaginationState) {
        state.setOrPost(update(state.value ?: PaginationState(
                SuccessResult(null),
                SuccessResult(null),
                SuccessResult(null),
                SuccessResult(null)
        )))
    }

    /**
     * Page keys sent to the fetch calls pair the order id with its ISO local start time; orders
     * without a start time give null.
     */
    private fun toPageKey(order: Order): Pair<String, String>? {
        return order.localStartTime?.let { order.id to timeFormatter.formatIsoLocal(it) }
    }

    /**
     * The result is put through toOrderSet, so the subclass sets the type and ordering of the
     * filtered set.
     */
    fun filterOrders(orders: Set<Order>, arrivalNews: Boolean = false): Set<Order> {
        return toOrderSet(orders.filter { shouldShowOrder(it, arrivalNews) })
    }

    /**
     * Either sync being enabled or a non-empty site selection in the user's preferences counts as
     * an active filter.
     */
    fun hasActiveFilter(): Boolean {
        return sessionRepository.syncEnabledLiveData.value == true
                || sessionRepository.user.value?.userPreferences?.sitesSelected.isNotNullOrEmpty()
    }

    /**
     * Example: at 09:30 this is 43200 - 34200 = 9000 seconds, i.e. 2.5 hours; from 12:00 on it is
     * zero.
     */
    fun currentTimeWindow(): TemporalAmount {
        // Time left until 12 hours after midnight, never negative
        return Duration.ofSeconds((Duration.ofHours(12).seconds - LocalTime.now().toSecondOfDay()).coerceAtLeast(0L))
    }

    /**
     * Subclasses build the set type used for every collected page, which decides the row order in
     * buildRows.
     */
    abstract fun toOrderSet(orders: Iterable<Order>): Set<Order>
    /**
     * Fetches the page following the given key; a page shorter than loadSize is read everywhere
     * here as the end of the list.
     */
    abstract suspend fun fetchAfterOrders(key: Pair<String, String>?, loadSize: Int): ViewState<Set<Order>>
    /**
     * Fetches the page preceding the given key, with the same short-page rule as fetchAfterOrders.
     */
    abstract suspend fun fetchBeforeOrders(key: Pair<String, String>?, loadSize: Int): ViewState<Set<Order>>
    /**
     * Fetches the first page for a date, used by loadOrdersForDate.
     */
    abstract suspend fun fetchOrdersByDate(date: LocalDate?, loadSize: Int): ViewState<Set<Order>>
    /**
     * Upper end of the later outer range in shouldShowOrder; null means no limit.
     */
    abstract fun getDefaultTime(): LocalDateTime?
    abstract fun isGrouped(): Boolean
    /**
     * End of the main time range; null falls back to LocalDateTime.MAX in shouldShowOrder.
     */
    abstract fun getEndTime(): LocalDateTime?
    abstract fun getLowerBound(): LocalDateTime?
    abstract fun getStatuses(): List<OrderStatus>
    /**
     * Start of the main time range; null falls back to LocalDateTime.MIN.
     */
    abstract fun getStartTime(): LocalDateTime?

    companion object {
        // COMPLETED and CANCELLED, used as the archived statuses and taken out of all statuses to
        // form the active ones.
        val TERM_PROFILES = listOf(OrderStatus.COMPLETED, OrderStatus.CANCELLED)
        // Every OrderStatus value except COMPLETED and CANCELLED, in declaration order.
        @JvmField val ACTIVE_STATUSES = OrderStatus.values().asIterable() - TERM_PROFILES
        // The same list object as TERM_PROFILES.
        @JvmField val ARCHIVED_STATUSES = TERM_PROFILES
    }
}
