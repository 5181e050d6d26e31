package com.eltara.k.customer

import android.app.NotificationManager
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import announcement2.AnnouncementRepository
import app.cart.PayloadApiObject
import app.database.InAppNotification
import app.model3.BatchStatus
import app.model3.Payload
import app.notifications.NotificationRepository
import app.order.OrderRepository
import app.order.api.OrderApiObject
import app.order.api.OrderStatus
import app.orders.OrderCollectionHelper
import app.orders.request.Order
import app.ssd.CollectionUtilsKt.listOfAll
import com.eltara.k.common.app.hasText
import com.eltara.k.common.socket.SocketService
import customer.message.OrderMessageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import network.dataFor
import network.setDataFor
import order.FlowUtils
import io.socket.emitter.Emitter.Listener
import app.customer.listeners.SocketEventListener
import androidx.lifecycle.lifecycleScope
import api.dto.OrderFilter
import app.customer.listeners.ObserverHandler

class CustomerSocketService : SocketService() {

    lateinit var sessionRepository: OrderMessageRepository
    lateinit var announcementRepository: AnnouncementRepository
    lateinit var orderCollectionHelper: OrderCollectionHelper
    lateinit var notificationRepository: NotificationRepository
    lateinit var notificationManager: NotificationManager

    /**
     * Null means no signed-in user. collectLatest in init cancels the previous subscription pass
     * whenever this changes.
     */
    @JvmField val currentUserId = MutableStateFlow<String?>(null)
    @JvmField var isStarted = false

    /**
     * The order a screen shows (its chat, its loads); a chat message of this order counts as seen
     * while isStarted. Null when no screen names one.
     */
    @JvmField val currentOrderId = MutableStateFlow<String?>(null)

    /**
     * The order filter whose site rooms are joined; the user observer rejoins the rooms when the
     * user's saved filter changes.
     */
    @JvmField var reconnectHelper: OrderFilter? = null

    init {
        lifecycleScope.launchWhenStarted {
            // Rebuilds the room subscriptions whenever the user, their orders or the payloads change
            FlowUtils.collectLatest(currentUserId) { userId ->
                combine(
                    FlowUtils.distinctUntilChanged(getTrackingRepository().orderIdsByUser.asFlow()),
                    FlowUtils.distinctUntilChanged(payloadRepository.observablePayloads.asFlow())
                ) { orderIdsByUser, payloadsById ->
                    // Order id of each tracked order mapped to the vehicle carrying its payload
                    userId?.let { orderIdsByUser[it] }?.value
                        ?.map { orderId -> orderId to payloadsById.values.firstNotNullOfOrNull { it.value?.takeIf { payload -> payload.orderId == orderId }?.vehicleId } }
                        ?.toMap()
                        ?: emptyMap()
                }.collect { vehicleIdsByOrderId ->
                    if (userId?.let { subscribeToUser(it) } == null) {
                        // Runs when there is no user or subscribeToUser yields null. It drops tracked
                        // orders that are in neither current nor archived orders.
                        val idsToRemove = orderRooms.filter { !orderCollectionHelper.isInArchivedOrders(it) && !orderCollectionHelper.isInCurrentOrders(it) }
                        for (orderId in idsToRemove) {
                            unsubscribeOrder(orderId)
                        }
                    }

                    // Keys are the orders the current user follows. A vehicle-less order is still
                    // joined, because its key is kept with a null value.
                    val orderIds = vehicleIdsByOrderId.keys
                    for (orderId in orderIds) {
                        subscribeOrder(orderId)
                    }
                    // An order room is left only when the order is no longer followed, no
                    // notification references it and it is not an active order. Any one alone keeps the room.
                    val ordersToLeave = orderRooms.filter { it !in orderIds && isTrackingSuppressed(it) && !orderCollectionHelper.isInCurrentOrders(it) }
                    for (orderId in ordersToLeave) {
                        unsubscribeOrder(orderId)
                    }

                    val vehicleIds = vehicleIdsByOrderId.values.filterNotNull()
                    for (vehicleId in vehicleIds) {
                        // The set is replaced before subscribing, so each vehicle room is
                        // requested once even if several orders share the vehicle.
                        if (!vehicleLocationRooms.contains(vehicleId)) {
                            vehicleLocationRooms = vehicleLocationRooms + vehicleId
                            subscribeToRoom("vehicle_location_for_customer_$vehicleId")
                        }
                    }
                    // Vehicles whose orders dropped out of the map, or whose payload lost its
                    // vehicle id, are left.
                    val vehiclesToLeave = vehicleLocationRooms.filter { it !in vehicleIds }
                    for (vehicleId in vehiclesToLeave) {
                        unsubscribeVehicleLocation(vehicleId)
                    }
                }
            }
        }
    }

    // True when the order is neither followed by the current user nor referenced by a notification
    fun isTrackingSuppressed(orderId: String): Boolean {

        // With no current user the followed set is empty, so only notifications can keep an order
        // room open.
        val followedOrderIds = currentUserId.value?.let { getTrackingRepository().orderIdsByUser.dataFor(it) } ?: emptySet()
        if (followedOrderIds.contains(orderId)) {
            return false
        }

        return getNotificationsWithOrderId().none { it.orderId == orderId }
    }

    fun getNotificationsWithOrderId(): Set<InAppNotification>
    {
        // A notification list that has not loaded yet counts as empty.
        return notificationRepository.notifications.value?.filter { it.orderId != null }?.toSet() ?: emptySet()
    }

    fun subscribeToUser(userId: String) {
        subscribeToRoom("user_$userId")
    }

    private val newChatMessageEvent = SocketEventListener(this, 0)

    private val newOrderEvent = SocketEventListener(this, 1)

    private val newAnnouncementEvent = SocketEventListener(this, 2)

    override fun createBinder(): SocketService.LocalBinder<*> {
        return CustomerSocketHandler()
    }

    inner class CustomerSocketHandler : SocketService.LocalBinder<CustomerSocketService>() { fun getService(): CustomerSocketService = this@CustomerSocketService }

    override fun onCreate() {
        super.onCreate()

        addListener("new-chat-message", newChatMessageEvent)
        addListener("new-order-v1", newOrderEvent)
        addListener("new-announcement", newAnnouncementEvent)
        addListener("updated-order-v1", updatedOrderEvent)
        addListener("updated-payload-v1", updatedPayloadEvent)
        addListener("vehicle-location-updated", updatedVehicleEvent)

        // Feeds the subscription pipeline in init. Signing out sets null and ends the user-based
        // tracking.
        getUserRepository().getUserLiveData().observe(this, Observer { user ->
            currentUserId.value = user?.userId
        })
        // Joins the user's room and the rooms of the sites in the user's saved filter.
        getUserRepository().getUserLiveData().observe(this, ObserverHandler(this, 0))

        // Active and past orders are joined regardless of whether the user follows them.
        orderCollectionHelper.currentOrdersData.observe(this, Observer { orders ->
            orders?.allOrderIds?.value.orEmpty().forEach { subscribeOrder(it) }
        })

        orderCollectionHelper.archivedOrdersData.observe(this, Observer { orders ->
            orders?.allOrderIds?.value.orEmpty().forEach { subscribeOrder(it) }
        })

        notificationRepository.notifications.observe(this, Observer {
            // A removed notification may have been the last reason to keep an order room, so
            // suppression is re-checked on every change.
            orderRooms.filter { isTrackingSuppressed(it) && !orderCollectionHelper.isInCurrentOrders(it) }.forEach { unsubscribeOrder(it) }
        })
        // Joins the payload rooms of the stored notifications.
        notificationRepository.notifications.observe(this, ObserverHandler(this, 3))

    }

    override fun onDestroy() {
        // Removal needs the same handler instances passed to addListener in onCreate.
        removeListener("new-chat-message", newChatMessageEvent)
        removeListener("new-order-v1", newOrderEvent)
        removeListener("new-announcement", newAnnouncementEvent)
        removeListener("updated-order-v1", updatedOrderEvent)
        removeListener("updated-payload-v1", updatedPayloadEvent)
        removeListener("vehicle-location-updated", updatedVehicleEvent)
        orderCollectionHelper.clearSourceCallbacks()
        super.onDestroy()
    }

    override suspend fun handleOrderUpdate(order: Order) {
        if (order.status == OrderStatus.CANCELLED) {
            val collapseOrderHelper = orderCollectionHelper.collapseOrderHelper
            collapseOrderHelper.seenIds = collapseOrderHelper.seenIds + order.id
        } else {
            orderCollectionHelper.collapseOrderHelper.addIds(setOf(order.id))
        }
        orderCollectionHelper.addOrder(order)
        // Keeps stored notifications in step with the order's status, start time and ordering
        // user.
        notificationRepository.inAppNotificationDao.upsertNotification(order.id, order.status, order.localStartTime, order.orderedByUserId)
    }

    override suspend fun handleLocationUpdate(payload: PayloadApiObject) {
        payloadRepository.updatePayloads(arrayOf(Payload(payload)))

        // Make sure the payload's order is listed among the user's orders
        val trackingRepository = getTrackingRepository()
        // Skipped if no user is signed in or the payload has no order id. The payload is already
        // stored by then.
        val userId = currentUserId.value
        val orderId = payload.orderId
        // Writes only when the order is missing, so a known order causes no update.
        if (userId != null && orderId != null && trackingRepository.orderIdsByUser.dataFor(userId)?.contains(orderId) != true) {
            val orderIds = trackingRepository.orderIdsByUser.dataFor(userId) ?: emptySet()
            trackingRepository.orderIdsByUser.setDataFor(userId, orderIds + orderId)
        }

        // Once the batch reached one of these states its notifications are no longer needed
        val status = payload.status.takeIf { it.hasText() }
        val batchStatus = if (status != null) {
            // Matching ignores case, so "on_site" becomes ON_SITE. Unknown names give null and
            // cancel nothing.
            try { BatchStatus.valueOf(status.uppercase()) } catch (e: Exception) { null }
        } else {
            null
        }
        if (batchStatus != null && batchStatus in TRACKED_STATUSES) {
            // Cancels the system notifications for this order, by notification id.
            getNotificationsWithOrderId().asSequence()
                .filter { it.orderId == payload.orderId }
                .mapNotNull { it.systemNotificationId }
                .forEach { id ->
                    notificationManager.cancel(id)
                }
        }
    }

    override fun onConnectionOpened() {
        val user = getUserRepository().getUserLiveData().value
        if (user != null) {
            subscribeToUser(userId = user.userId)
        }
    }

    /**
     * The user room is requested on close as well as on open.
     */
    override fun onConnectionClosed() {
        val user = getUserRepository().getUserLiveData().value
        if (user != null) {
            subscribeToUser(userId = user.userId)
        }
    }

    companion object {

        val TRACKED_STATUSES = listOfAll(
            BatchStatus.ON_SITE, BatchStatus.POURING, BatchStatus.DELIVERED, BatchStatus.CANCELLED, BatchStatus.RECALLED)
    }

}
