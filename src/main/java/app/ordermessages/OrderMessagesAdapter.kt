/*
 * Turns a list of chat items into rows, using each row's layout resource id as its view type.
 * getItemViewType picks the layout from the item's class, and for chat messages from its broadcast
 * and incoming flags. onCreateViewHolder inflates that same id and picks the matching holder, so
 * both when blocks must list the same layouts.
 */
package app.ordermessages

import adapters.ListEntry
import adapters.SimpleListAdapter
import adapters.ListViewHolder
import adapters.ViewBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.MessageResponseTimeItem
import app.chat.OrderChatMessage
import app.chat.OrderMessageDateHeader
import app.chat.MessageItem
import app.chat.SystemOrderMessage
import app.chat.UnreadOrderMessageIndicator
import app.chat.UnreadOrderMessagesAutomaticallyRead
import app.util2.AppLogger
import com.eltara.k.customer.R

class OrderMessagesAdapter(list: List<MessageItem>, viewBinder: ViewBinder<MessageItem>? = null) : SimpleListAdapter<MessageItem, ListViewHolder<MessageItem>>(list, viewBinder) {
    /**
     * The bound is checked before indexing, so a position past the end gives false instead of
     * throwing. Only ListEntry items count as headers.
     */
    override fun isHeaderPosition(position: Int) = position < items.size && items[position] is ListEntry

    /**
     * Since the layout id is the view type, holders are reused only between rows with the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is OrderMessageDateHeader -> R.layout.day_header
            is OrderChatMessage -> {
                // The when subject is an indexed expression, not a variable, so Kotlin does not
                // smart-cast it; the item is fetched and cast again.
                val message = items[position] as OrderChatMessage
                // Broadcast is tested first, so a broadcast message takes the broadcast layout
                // whatever its isIncoming value.
                if (message.isBroadcastMessage) {
                    R.layout.view_holder_order_messages_broadcast
                } else {
                    if (message.isIncoming) {
                        R.layout.order_messages_custom_incoming_text_message
                    } else {
                        R.layout.order_messages_custom_outgoing_text_message
                    }
                }
            }
            is UnreadOrderMessagesAutomaticallyRead -> R.layout.order_messages_custom_unread_message_set_to_read
            is UnreadOrderMessageIndicator -> R.layout.order_messages_custom_unread_message_indicator_message
            is SystemOrderMessage -> R.layout.order_messages_custom_system_message
            is MessageResponseTimeItem -> R.layout.view_holder_order_messages_response_time
            else -> {
                AppLogger.error("UI", "item view type for item: ", items[position], "not found, returning 0 and crash is impending.")
                0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<MessageItem> {
        // The view type is a layout id, so it is inflated directly; attachToRoot false keeps the
        // parent's layout params and leaves attaching to the caller.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Each branch builds a holder for one item subtype, and the result is cast unchecked to
        // ListViewHolder<MessageItem>.
        return when (viewType) {
            R.layout.day_header -> {
                OrderMessageDateHeader.DateHeaderViewHolder(view)
            }
            // All three chat message layouts share one holder type, so that holder must work with
            // each of them.
            R.layout.view_holder_order_messages_broadcast, R.layout.order_messages_custom_outgoing_text_message, R.layout.order_messages_custom_incoming_text_message -> {
                OrderChatMessage.OrderChatMessageViewHolder(view)
            }
            R.layout.order_messages_custom_system_message -> {
                SystemOrderMessage.SystemMessageViewHolder(view)
            }
            R.layout.order_messages_custom_unread_message_indicator_message -> {
                UnreadOrderMessageIndicator.UnreadIndicatorViewHolder(view)
            }
            R.layout.order_messages_custom_unread_message_set_to_read -> {
                UnreadOrderMessagesAutomaticallyRead.AutoReadViewHolder(view)
            }
            R.layout.view_holder_order_messages_response_time -> {
                MessageResponseTimeItem.ResponseTimeViewHolder(view)
            }
            else -> {
                AppLogger.error("UI", "item view type unknown: ", viewType, "returning null and crash is impending.")
                null
            }
        } as ListViewHolder<MessageItem>
    }
}
