/*
 * Receives push messages through `BaseMessagingService`, with repositories, Gson, dispatchers and
 * helpers supplied by injection. The companion's handler reads only the `actions` entry of the
 * message data. It parses that entry with Gson into a `NotificationActionList`, logs a warning and
 * returns when the list is absent, and otherwise logs each entry.
 */
package com.eltara.k.customer.notifications

import announcement2.AnnouncementRepository
import app.activity.StringProvider
import app.notification.NotificationActionList
import app.notifications.ContextHolder
import app.notifications.NotificationRepository
import app.notifications.SpotlightImageHelper
import app.notifications.ui.BaseMessagingService
import app.order.api.OrderStatus
import app.util2.AppLogger
import com.google.gson.Gson
import org.threeten.bp.LocalDateTime
import network.AppDispatchers
import java.util.Objects
import javax.inject.Inject

class CustomerFirebaseMessagingService : BaseMessagingService() {

    @Inject
    internal lateinit var coroutineHelper: AppDispatchers

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    internal lateinit var announcementRepository: AnnouncementRepository

    @Inject
    internal lateinit var deviceRegistry: ContextHolder

    @Inject
    internal lateinit var strings: StringProvider

    @Inject
    internal lateinit var gson: Gson

    @Inject
    internal lateinit var spotlightImageHelper: SpotlightImageHelper

    companion object {

        @JvmStatic
        suspend fun handleNotificationActions(service: CustomerFirebaseMessagingService, id: String, type: String, icon: LocalDateTime?, category: OrderStatus?, priority: String?, code: Int, data: Map<String, String>) {
            var actions: NotificationActionList? = null
            // A message with no `actions` key leaves `actions` null and ends in the warning
            // branch.
            val value = data["actions"] as String?
            value?.let {
                actions = service.gson.fromJson(it, NotificationActionList::class.java)
            }

            if (actions == null) {
                AppLogger.warn("BUSINESS", "No action in notification")
                return
            }

            // No action type is handled here, so every entry is reported as unrecognised
            for (action in actions!!) {
                // A null entry throws `NullPointerException` here and stops the loop.
                Objects.requireNonNull(action)
                AppLogger.warn("BUSINESS", "null not recognised")
            }

        }

    }
}
