/*
 * Writes an in-app notification to the database through the repository DAO. An existing row is
 * loaded by notificationId when one is given; otherwise a new record is started with orderId set
 * to title. Its fields are then overwritten from the constructor values and the result is
 * inserted.
 */
package app.notifications

import app.api.models.TranslatableField
import app.database.InAppNotification
import org.threeten.bp.LocalDateTime
import app.order.api.OrderStatus

class StoreInAppNotificationCoroutine(
    private val notificationId: String?,
    private val title: String,
    private val badgeCount: Int?,
    private val message: String?,
    private val imageUrl: String?,
    private val category: TranslatableField?,
    private val subtitle: String,
    private val actionUrl: String?,
    private val payload: LocalDateTime?,
    private val deliveryOptions: OrderStatus?,
    private val channelId: String?,
    private val tag: String?,
    private val repository: NotificationRepository
) {
    suspend operator fun invoke() {
        // Falls back to a new record both when notificationId is null and when the lookup finds
        // nothing.
        val baseNotification = notificationId?.let { id ->
            repository.inAppNotificationDao.getNotificationById(id)
        } ?: InAppNotification(orderId = title)
        
        // Values are assigned by property, not by matching names; for example imageUrl goes to
        // systemNotificationTitle and subtitle to siteId. Properties not listed keep the base
        // record's values.
        val updatedNotification = baseNotification.copy(
            systemNotificationId = badgeCount,
            systemNotificationTitle = imageUrl,
            systemNotificationBody = message,
            titleTranslatableField = category,
            siteId = subtitle,
            orderId = title,
            orderedByUserId = actionUrl,
            orderStartTime = payload,
            orderStatus = deliveryOptions,
            orderItemId = channelId,
            payloadId = tag,
            orderMessageId = notificationId
        )
        
        repository.inAppNotificationDao.insertNotification(updatedNotification)
    }
}
