/*
 * Wraps a chat message request in an OrderMessage and passes it to the session repository. The
 * notify flag goes with it, along with the related order's local start time and status, which are
 * null when no order is given.
 */
package app.customer.listeners

import app.orders.request.Order
import app.orders.api.OrderChatRequest
import ordermessages.OrderMessage
import com.eltara.k.customer.CustomerSocketService

class ChatMessageEventJob(
    private val service: CustomerSocketService,
    private val messageId: OrderChatRequest,
    private val notify: Boolean,
    private val messageInfo: Order?
) {
    suspend fun run() {
        service.sessionRepository.updateOrderMessageFromEvent(
            OrderMessage(messageId),
            notify,
            messageInfo?.localStartTime,
            messageInfo?.status
        )

    }
}
