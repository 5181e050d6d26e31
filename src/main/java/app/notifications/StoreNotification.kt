/*
 * Saves an incoming push message to the notification repository, then passes it to the messaging
 * service's action handler, as a suspending function whose scope argument goes unused.
 */
package app.notifications

import app.order.api.OrderStatus
import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.LocalDateTime

class StoreNotification(private val service: CustomerFirebaseMessagingService, private val message: String, private val title: String, private val messageId: LocalDateTime?, private val type: OrderStatus?, private val content: String?, private val method: String?, private val typeCode: Int, private val objectId: String?, private val groupKey: String?, private val params: Map<String, String>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // saveNotification only launches the store, so handleNotificationActions may run before
        // the record is written; message fills value and title fills id.
        service.notificationRepository.saveNotification(
                message, title, messageId, type, content, method, objectType = typeCode, deepLink = objectId, subtitle = groupKey)
        CustomerFirebaseMessagingService.handleNotificationActions(service, message, title, messageId, type, method, typeCode, params)
    }
}
