/*
 * Shows one announcement notification. It first fetches an optional image as a bitmap, then packs
 * it with the title, body, channel sound and pending intent into notification properties. Finally
 * it creates the channel and shows the notification. It runs as a suspending function of a
 * CoroutineScope whose argument goes unused.
 */
package app.notifications

import android.app.PendingIntent
import android.graphics.Bitmap
import announcement.response.AnnouncementIconType
import app.notification.AppNotificationChannelProperties
import app.notification.AppNotificationProperties
import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import order.await

class SendAnnouncementNotification(private val service: CustomerFirebaseMessagingService,
                                    private val iconType: AnnouncementIconType,
                                    private val imageId: String?,
                                    private val notificationId: Int,
                                    private val title: String?,
                                    private val body: String?,
                                    private val channelId: String?,
                                    private val pendingIntent: PendingIntent?,
                                    private val channelProperties: AppNotificationChannelProperties) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no imageId the URL stays null; otherwise the ID is appended to the download path
        // under a base URL read from the eltara.api.url system property, which has a fallback.
        val imageUrl = imageId?.let { System.getProperty("eltara.api.url", "https://api.company.example/api/") + "v1/messaging/announcements/image/download/" + imageId }
        val bitmap: Bitmap? = service.spotlightImageHelper.getSpotlightBitmap(iconType, imageUrl).await { true }

        val notificationProperties = AppNotificationProperties(notificationId, title, body, null, service.getNotificationSound(channelId), bitmap, pendingIntent, null, null)

        // The channel is created first so that it exists when showNotification posts to it.
        service.getNotificationFactory().createChannel(channelProperties)
        service.getNotificationFactory().showNotification(notificationProperties, channelProperties)
    }
}
