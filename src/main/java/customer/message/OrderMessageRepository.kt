package customer.message

import analytics.AnalyticsTracker
import android.app.NotificationManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.database.OrderSiteDao
import app.notifications.NotificationRepository
import app.order.api.OrderStatus
import app.orders.api.OrderChatRequest
import app.orders.request.Order
import app.preferences.PreferencesStore
import app.user.UserRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.AppDispatchers
import network.ErrorState
import network.LoadingState
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.setValueThreadSafe
import ordermessages.OrderMessage
import ordermessages.OrderMetaData
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import retrofit2.HttpException

/**
 * Keeps the chat messages of orders: every message by its id, and per order the set of its message
 * ids. Messages come from the chat endpoint, from socket events and from messages the user sends.
 */
class OrderMessageRepository(
    @JvmField val orderMessageService: OrderChatApi,
    private val notificationRepository: NotificationRepository,
    private val inAppNotificationDao: OrderSiteDao,
    private val notificationManager: NotificationManager,
    private val userRepository: UserRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val orderMetaDataDao: OrderMetaDataDao,
    private val coroutineHelper: AppDispatchers,
    private val preferencesStore: PreferencesStore,
    private val zoneId: ZoneId,
    liveDataFactory: StateLiveDataFactory,
) {
    /**
     * Every known message under its id. Messages being sent are LoadingState, failed ones
     * ErrorState.
     */
    @JvmField
    val messagesById: MutableLiveData<Map<String, ViewState<OrderMessage>>> =
        liveDataFactory.createStateMapLiveData<String, OrderMessage>()

    /**
     * The ids of each order's messages under the order id.
     */
    @JvmField
    val unreadIdsByOrder: MutableLiveData<Map<String, ViewState<Set<String>>>> =
        liveDataFactory.createStateMapLiveData<String, Set<String>>()

    /**
     * Ids of failed messages whose failure was already shown to the user.
     */
    @JvmField
    var selectedIds: Set<String> = emptySet()

    private val gson = Gson()

    /**
     * Loads the order's chat. Without force, an order whose messages were loaded already is not
     * loaded again.
     */
    suspend fun fetchMessagesForOrder(order: Order, force: Boolean) {
        val orderId = order.id ?: return
        val current = unreadIdsByOrder.value?.get(orderId)
        if (!force && (current is SuccessResult || current is LoadingState)) {
            return
        }
        putIds(orderId, LoadingState(current?.value, null))
        try {
            val response = withContext(Dispatchers.IO) {
                orderMessageService.getOrderChat(orderId).execute()
            }
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            val messages = response.body()?.chat_messages.orEmpty().map { OrderMessage(it) }
            val map = messagesById.value?.toMutableMap() ?: mutableMapOf()
            messages.forEach { message -> message.id?.let { map[it] = SuccessResult(message, null) } }
            messagesById.setValueThreadSafe(map)
            putIds(orderId, SuccessResult(messages.mapNotNull { it.id }.toSet(), null))
        } catch (e: Exception) {
            putIds(orderId, ErrorState(e, current?.value))
        }
    }

    /**
     * Loads the chats of the given orders, each only once.
     */
    suspend fun fetchMessageCounts(orders: Set<Order>) {
        orders.forEach { fetchMessagesForOrder(it, force = false) }
    }

    /**
     * Stores when the order's messages were last opened.
     */
    suspend fun updateOrderMessageLastOpened(order: Order, lastOpened: LocalDateTime) {
        val orderId = order.id ?: return
        orderMetaDataDao.saveOrderMetaData(OrderMetaData(orderId, lastOpened))
    }

    /**
     * Adds a message that came with a socket event. chatShown is set by the socket listener when
     * the message's order is the one on screen with its messages tab open; only otherwise is the
     * message saved as an in-app notification (unread) of its order too.
     */
    suspend fun updateOrderMessageFromEvent(
        message: OrderMessage,
        chatShown: Boolean,
        localStartTime: LocalDateTime?,
        status: OrderStatus?,
    ) {
        putMessage(message)
        val id = message.id ?: return
        if (!chatShown) {
            notificationRepository.saveNotification(
                message.siteId ?: "",
                message.orderId ?: return,
                timeStamp = localStartTime,
                typeCode = status,
                type = id,
                link = message.orderedByUserId,
            )
        }
    }

    /**
     * Adds a message given as the JSON of a socket event argument.
     */
    fun updateMessage(event: Any) {
        val request = gson.fromJson(event.toString(), OrderChatRequest::class.java) ?: return
        putMessage(OrderMessage(request))
    }

    private fun putMessage(message: OrderMessage) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { putMessage(message) }
            return
        }
        val id = message.id ?: return
        val map = messagesById.value?.toMutableMap() ?: mutableMapOf()
        map[id] = SuccessResult(message, null)
        messagesById.setValueThreadSafe(map)
        val orderId = message.orderId ?: return
        val ids = unreadIdsByOrder.value?.get(orderId)?.value ?: emptySet()
        putIds(orderId, SuccessResult(ids + id, null))
    }

    private fun putIds(orderId: String, state: ViewState<Set<String>>) {
        val map = unreadIdsByOrder.value?.toMutableMap() ?: mutableMapOf()
        map[orderId] = state
        unreadIdsByOrder.setValueThreadSafe(map)
    }
}
