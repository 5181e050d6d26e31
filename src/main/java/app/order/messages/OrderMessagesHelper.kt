/*
 * Builds the ordered rows of one order's chat list in a single pass over its messages. Messages
 * without a creation time are dropped and the rest are sorted oldest first. Each one may be
 * preceded by a day header and by the unread marker, and then becomes either a chat bubble or a
 * system row. The last-opened time comes from the order's stored metadata, and each bubble's
 * sending state comes from the repository's state map. senderInformation builds each bubble's
 * sender line.
 */
package app.order.messages

import app.chat.MessageItem
import app.chat.OrderChatMessage
import app.chat.OrderMessageDateHeader
import app.chat.SystemOrderMessage
import app.chat.UnreadOrderMessageIndicator
import app.display.DateTimeFormatter
import app.jobsite.UserType
import app.notifications.ui.TranslationResolver
import app.orders.request.Order
import app.user.UserRepository
import com.eltara.k.customer.R
import customer.message.OrderMessageRepository
import customer.message.OrderMetaDataDao
import network.ErrorState
import network.LoadingState
import ordermessages.OrderMessage
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import app.activity.StringProvider

/**
 * Turns an order's chat messages into the rows of the chat list: a date header before the first
 * message of each day, chat bubbles (incoming, outgoing, broadcast, being sent, failed), system
 * messages, and an unread marker before the first message that came in since the chat was last
 * opened.
 */
class OrderMessagesHelper(
    @JvmField val translator: TranslationResolver,
    private val dateUtils: DateTimeFormatter,
    private val strings: StringProvider,
    private val userRepository: UserRepository,
    private val orderMessageRepository: OrderMessageRepository,
    private val orderMetaDataDao: OrderMetaDataDao,
) {

    suspend fun getMessagesWithIndicatorsAndHeaders(messages: List<OrderMessage>, order: Order): List<MessageItem> {
        // Without a signed-in user id, every message counts as incoming.
        val currentUserId = userRepository.getUserLiveData().value?.userId
        // Stored in UTC (see resetLastOpenedOrderMessagesDate); null when the chat was never opened.
        val lastOpened = orderMetaDataDao.getOrderMetaData(order.id)?.lastOpenedOrderMessages
            ?.atZone(ZoneOffset.UTC)
        // The states are keyed by the same id computed below; a message with no entry shows as
        // neither sending nor failed.
        val states = orderMessageRepository.messagesById.value
        // Days and times use the device's zone, so a message at 23:30 UTC sits under the next
        // day's header on a UTC+2 device.
        val zone = ZoneId.systemDefault()

        val rows = mutableListOf<MessageItem>()
        // Starting from null makes the first kept message always get a header.
        var lastDay: org.threeten.bp.LocalDate? = null
        var unreadMarked = false
        messages.filter { it.createdAt != null }
            .sortedBy { it.createdAt }
            .forEach { message ->
                val createdAt = message.createdAt
                val localTime = createdAt.withZoneSameInstant(zone).toLocalDateTime()
                val day = localTime.toLocalDate()
                if (day != lastDay) {
                    rows += OrderMessageDateHeader("header_$day", createdAt, dateUtils.formatDayLabel(day))
                    lastDay = day
                }
                val isIncoming = currentUserId == null || message.userId != currentUserId
                // The marker appears at most once. It is never shown when the chat was never
                // opened, and a message created exactly at the last-opened time does not count as
                // unread.
                if (!unreadMarked && lastOpened != null && isIncoming && createdAt.isAfter(lastOpened)
                    && !MessageType.typeShouldBeIgnoredForUnreadIndicator(message.messageType)) {
                    rows += UnreadOrderMessageIndicator("unread_${message.id}", createdAt,
                        strings.getString(R.string.kMCapp_orderMessages_unreadIndicator))
                    unreadMarked = true
                }
                // A message without an id gets one made of its order id and creation time, and
                // that id is used for the state lookup too.
                val id = message.id ?: "${message.orderId}_$createdAt"
                // A non-empty translation list wins over the plain text, one resolved line per
                // entry, and an unresolvable entry gives an empty line.
                val text = message.messageTranslation?.takeIf { it.isNotEmpty() }
                    ?.joinToString("\n") { translator.resolve(it) ?: "" }
                    ?: message.message ?: ""
                val time = dateUtils.formatLocalTime(localTime)
                when (message.messageType) {
                    // A message with no type is shown as a chat bubble; every other type becomes a
                    // system row without a sender or sending state.
                    MessageType.CHAT, MessageType.NOTIFICATION, null -> {
                        val state = states?.get(id)
                        rows += OrderChatMessage(
                            id,
                            createdAt,
                            message.title,
                            text,
                            time,
                            senderInformation(message),
                            isIncoming,
                            state is LoadingState,
                            message.messageType == MessageType.NOTIFICATION,
                            state is ErrorState,
                        )
                    }
                    else -> rows += SystemOrderMessage(id, createdAt, text, time)
                }
            }
        return rows
    }

    /**
     * "Name (Company)" or "Name (user type)", whatever is known.
     */
    private fun senderInformation(message: OrderMessage): String? {
        // A name from a translation key wins over the plain name, but only when the key resolves
        // to a resource.
        val name = message.nameTranslationKey?.let { translator.getResourceId(it) }?.let { strings.getString(it) }
            ?: message.name
        // The company name wins; the user type is shown only when it is not CUSTOMER.
        val detail = message.userCompanyName
            ?: message.userType?.takeIf { it != UserType.CUSTOMER }?.let { strings.getString(it.stringResId) }
        // A name with a company gives "Name (Company)", a name alone gives the name, and neither
        // gives null.
        return when {
            name == null -> detail
            detail == null -> name
            else -> "$name ($detail)"
        }
    }
}
