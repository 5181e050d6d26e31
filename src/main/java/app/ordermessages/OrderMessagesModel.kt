/*
 * Backs an order's chat screen, turning the order message repository's per-order id sets and its
 * id-to-message map into one observable list of messages. A change to either source runs
 * refreshMessages, which checks the state of this order's id set and then has updateMessages build
 * and post the list. addMessage first puts the new message into both of those repository maps, so
 * it shows at once, and then sends it to the server. Fetching messages and recording the
 * last-opened time both need the order to be present in orderRepository.observableOrders, and do
 * nothing until it is. The model also cancels the chat's notifications and exposes the
 * response-time statistics cache.
 */
package app.ordermessages

import android.app.NotificationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.Calls
import app.orders.api.OrderChatRequest
import api.dto.UserPermission
import app.api.models.TranslatableField
import app.api.models.TranslatableField.ParameterApiObject
import app.jobsite.User
import app.notifications.NotificationRepository
import app.order.OrderRepository
import app.order.api.OrderStatus
import app.orders.request.Order
import app.ssd.CollectionUtilsKt.listOfAll
import app.ssd.CollectionUtilsKt.singletonListOf
import app.user.UserRepository
import customer.message.ChatUpdateEnqueue
import customer.message.OrderMessageRepository
import java.util.Locale
import kotlinx.coroutines.launch
import network.AppDispatchers
import network.ErrorState
import network.LoadingState
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.ensureLoading
import network.getResourceForKey
import network.getValueForKey
import network.postErrorDefault
import network.postSuccessIfChanged
import network.putSuccessForKey
import network.setLoadingForKey
import ordermessages.OrderMessage
import statistics.StatisticsRepository
import statistics.ResponseTimeStats

/**
 * orderId is fixed for the model's lifetime, and every per-order lookup in the repositories is
 * keyed by it.
 */
class OrderMessagesModel(
    private val orderId: String,
    private val orderRepository: OrderRepository,
    private val orderMessageRepository: OrderMessageRepository,
    private val userRepository: UserRepository,
    private val statisticsRepository: StatisticsRepository,
    private val notificationRepository: NotificationRepository,
    private val notificationManager: NotificationManager,
    private val coroutineHelper: AppDispatchers,
    liveDataFactory: StateLiveDataFactory,
) : ViewModel(), OrderMessagesHost {
    /**
     * A mediator fed by the three sources added in init, and handed out as-is by getMessages.
     */
    private val messagesLiveData =
        liveDataFactory.createStateLiveData<List<OrderMessage>>()

    /**
     * Holds the repository's cache object itself, so results fetched by refreshStatistics appear
     * here without any further wiring.
     */
    private val statisticsLiveData = statisticsRepository.statisticsCache

    init {
        // Both the id sets and the message map feed the same rebuild, because updateMessages reads
        // the two together.
        messagesLiveData.addSource(orderMessageRepository.unreadIdsByOrder) { refreshMessages() }
        messagesLiveData.addSource(orderMessageRepository.messagesById) { refreshMessages() }
        // An order opened by id reaches the repository's cache after the chat has started: its
        // messages are fetched then (fetchOrderMessages does nothing without the order).
        messagesLiveData.addSource(orderRepository.observableOrders) { fetchOrderMessages() }
    }

    /**
     * If the order is not cached yet, nothing is fetched; force = false leaves it to the
     * repository whether a new fetch happens.
     */
    override fun fetchOrderMessages() {
        val order = getOrder() ?: return
        coroutineHelper.defaultScope.launch {
            orderMessageRepository.fetchMessagesForOrder(order, force = false)
        }
    }

    /**
     * Uses the current snapshot of the notifications; a null value cancels no system notification,
     * but the in-app rows for the order are still deleted.
     */
    override fun removeOrderMessagesNotifications() {
        coroutineHelper.defaultScope.launch {
            // cancel the system notifications shown for this order's messages
            val notifications = notificationRepository.notifications.value
            notifications?.asSequence()
                ?.filter { it.orderId == orderId && it.orderMessageId != null }
                ?.mapNotNull { it.systemNotificationId }
                ?.forEach { notificationManager.cancel(it) }

            notificationRepository.inAppNotificationDao.deleteOrder(orderId)
        }
    }

    override fun refreshStatistics() {
        // Runs in viewModelScope, which is cancelled when this model is cleared.
        viewModelScope.launch {
            statisticsRepository.fetchStatistics(force = true)
        }
    }

    override fun getOrder(): Order? =
        orderRepository.observableOrders.getValueForKey(orderId)

    override fun getCustomer(): User? =
        userRepository.userLiveData.value

    override fun getMessages(): MediatorLiveData<ViewState<List<OrderMessage>>> =
        messagesLiveData

    override fun getStatus(): LiveData<ViewState<ResponseTimeStats>> =
        statisticsLiveData

    override fun setSearchQuery(searchQuery: String) {
        orderMessageRepository.selectedIds += searchQuery
    }

    /**
     * An unknown user, or a user with null permissions, counts as read-only; only an explicit
     * CHAT_WRITE permission enables writing.
     */
    override fun isReadOnly(): Boolean =
        getCustomer()?.permissions?.contains(UserPermission.CHAT_WRITE) != true

    override fun canSendMessages(): Boolean = !isReadOnly()

    override fun getOrderState(): LiveData<ViewState<ResponseTimeStats>> = getStatus()

    /**
     * Runs on every resume of the chat: loads the order's messages unless they are loaded.
     */
    override fun startPolling() {
        fetchOrderMessages()
    }

    /**
     * Refreshes the response-time statistics shown with the chat (getOrderState): on resume when
     * they are missing or older than ten minutes, on opening the tab and after sending.
     */
    override fun refreshOrder() {
        refreshStatistics()
    }

    override fun onResumeMessages() {
        fetchOrderMessages()
    }

    /**
     * The chat has been seen: it counts as read from now on and its notifications go.
     */
    override fun clearInput() {
        resetLastOpenedOrderMessagesDate()
        removeOrderMessagesNotifications()
    }

    override fun showLoading() {
        // Keeps the previous list inside the loading state, so the screen can still show it while
        // loading.
        messagesLiveData.value = LoadingState(messagesLiveData.value?.value)
    }

    fun refreshMessages() {
        // With no entry for this order (null), the state is left unchanged. An error that still
        // carries an id set shows those messages, and the error is posted only when no set is
        // present.
        when (val resource = orderMessageRepository.unreadIdsByOrder.getResourceForKey(orderId)) {
            is LoadingState -> {
                messagesLiveData.ensureLoading()
            }

            is ErrorState -> {
                if (resource.value != null) {
                    updateMessages(resource.value ?: emptySet())
                } else {
                    messagesLiveData.postErrorDefault(resource.error)
                }
            }

            is SuccessResult -> {
                updateMessages(resource.value ?: emptySet())
            }

            null -> {}

            else -> {
                if (resource.value != null) {
                    updateMessages(resource.value ?: emptySet())
                }
            }
        }
    }

    /**
     * For example, with unreadIds {a, b}, where a is loaded, b is loading, and c (this order, id
     * not in the set) is still sending, the result is [a, b, c]. The messages from the id set come
     * first, in the map's order, followed by the pending ones.
     */
    private fun updateMessages(unreadIds: Set<String>) {
        val repositoryMessages = orderMessageRepository.messagesById.value
        val unreadLoadedMessages =
            repositoryMessages?.filterKeys { unreadIds.contains(it) }
                ?.values?.mapNotNull { it.value } ?: emptyList()

        // messages of this order still being sent or failed that are not in the id set yet
        val loadingMessages = repositoryMessages?.values
            ?.filter { resource ->
                resource.value?.orderId == orderId && (resource is LoadingState || resource is ErrorState) &&
                        resource.value?.id?.let { it !in unreadIds } ?: true
            }?.mapNotNull { it.value }

        // A message in both groups cannot appear twice, because the second filter excludes ids
        // that are already in the set.
        messagesLiveData.postSuccessIfChanged(unreadLoadedMessages + (loadingMessages ?: emptyList()))
    }

    override fun addMessage(message: OrderMessage) {
        // A message with no order id or no id is dropped without being sent.
        val orderId = message.orderId ?: return
        val id = message.id ?: return

        // Marking the message as loading lets updateMessages show it as pending before the server
        // answers.
        orderMessageRepository.messagesById.setLoadingForKey(id, message)
        // If the order has no id set yet, the set starts with this single id; toSet removes the
        // duplicate when the id is already present.
        val filterAdd = orderMessageRepository.unreadIdsByOrder.getValueForKey(orderId)?.plus(id) ?: singletonListOf(id)
        orderMessageRepository.unreadIdsByOrder.putSuccessForKey(
            orderId,
            filterAdd.toSet()
        )

        // The server call is queued through Calls.enqueue, and its outcome is passed to a
        // ChatUpdateEnqueue that is built with the repository, the id and the message.
        Calls.enqueue(orderMessageRepository.orderMessageService.updateOrderChat(
            orderId,
            OrderChatRequest().also { request ->
                request.id = message.id
                request.name = message.name
                request.name_translation_key = message.nameTranslationKey
                request.user_id = message.userId
                request.user_type = message.userType?.name?.lowercase(Locale.ROOT)
                request.order_id = orderId
                request.site_id = message.siteId
                request.ordered_by_user_id = message.orderedByUserId
                request.title = message.title
                request.message = message.message
                // Each translation and its parameters are copied into API objects; when the
                // message has no translations, the field stays null.
                request.chat_message_translations =
                    message.messageTranslation?.map { field ->
                        TranslatableField(field.translationKey, field.parameters.mapValues { (_, param) ->
                            ParameterApiObject(param.value, param.type, param.translationKey)
                        }.toMap())
                    }
                request.created_at = message.createdAt
                request.message_type = message.messageType?.name
                request.user_company_name = message.userCompanyName
            },
        )) { ChatUpdateEnqueue(orderMessageRepository, id, message).invoke(it) }
    }

    override fun resetLastOpenedOrderMessagesDate() {
        val order = getOrder() ?: return
        coroutineHelper.defaultScope.launch {
            // Takes the current instant, moves it to UTC and drops the zone, so the stored time is
            // UTC wall-clock time.
            val now = org.threeten.bp.ZonedDateTime.now().withZoneSameInstant(org.threeten.bp.ZoneOffset.UTC).toLocalDateTime()
            orderMessageRepository.updateOrderMessageLastOpened(
                order,
                now
            )
        }
    }

    companion object {
        val ACTIVE_STATUSES = listOfAll(OrderStatus.DELIVERING, OrderStatus.PAUSED, OrderStatus.COMPLETED)
    }
}
