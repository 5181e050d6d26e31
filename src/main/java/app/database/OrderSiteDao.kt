/*
 * Declares the reads and writes on the stored in-app notifications. Writes and one-off reads are
 * suspend functions, so they must be called from a coroutine. The observe methods return LiveData
 * or Flow for the screens to watch, giving either per-orderer, per-site or per-order badge rows or
 * the notifications themselves.
 */
package app.database

import androidx.lifecycle.LiveData
import app.order.api.OrderStatus
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDateTime

/**
 * Access to the stored in-app notifications and the unread badges derived from them;
 * InAppNotificationDaoImpl holds the queries.
 */
abstract class OrderSiteDao {

    abstract suspend fun upsertNotification(
        orderId: String,
        orderStatus: OrderStatus?,
        orderStartTime: LocalDateTime?,
        orderedByUserId: String?
    )

    abstract suspend fun deleteAllNotifications()

    /**
     * The ids are the generated primary keys in InAppNotification.id.
     */
    abstract suspend fun deleteNotificationsByIds(ids: List<Int>)

    abstract suspend fun insertNotifications(notifications: List<InAppNotification>)

    abstract suspend fun insertNotification(notification: InAppNotification)

    abstract fun observeNotificationsForOrder(orderId: String): Flow<List<InAppNotification>>

    abstract fun observeNotifications(): LiveData<List<InAppNotification>>

    abstract fun observeForemenWithDigitalBadge(): LiveData<List<ForemenWithDigitalBadge>>

    abstract fun observeForemenSitesWithBadgeCount(): LiveData<List<ForemenSiteWithBadgeCount>>

    abstract fun observeJalbeVelWithDigitalBadge(): LiveData<List<JobSiteWithDigitalBadge>>

    abstract fun observeJalbeVelWithBadgeCount(): LiveData<List<JobSiteWithBadgeCount>>

    abstract fun observeOrdersWithBadgeCount(
        siteIds: List<String>,
        allSites: Boolean,
        allowedUserIds: List<String>,
        allUsers: Boolean,
        notAllowedStatuses: List<@JvmWildcard OrderStatus>
    ): LiveData<List<OrderWithBadgeCount>>

    abstract fun observeOrdersWithDigitalBadge(
        siteIds: List<String>,
        allSites: Boolean,
        allowedUserIds: List<String>,
        allUsers: Boolean,
        notAllowedStatuses: List<@JvmWildcard OrderStatus>
    ): LiveData<List<OrderWithDigitalBadge>>

    abstract fun observeSitesWithBadgeCount(
        siteIds: List<String>,
        allSites: Boolean,
        allowedUserIds: List<String>,
        allUsers: Boolean,
        notAllowedStatuses: List<@JvmWildcard OrderStatus>
    ): LiveData<List<OrderWithBadgeCount>>

    abstract fun observeSitesWithDigitalBadge(
        siteIds: List<String>,
        allSites: Boolean,
        allowedUserIds: List<String>,
        allUsers: Boolean,
        notAllowedStatuses: List<@JvmWildcard OrderStatus>
    ): LiveData<List<OrderWithDigitalBadge>>

    abstract fun observeOrderBadgeCount(orderId: String): LiveData<OrderWithBadgeCount>

    abstract suspend fun getNotificationsForOrder(orderId: String): List<InAppNotification>

    /**
     * The lookup key is orderMessageId, which InAppNotification's unique index allows at most
     * once, so one row or null comes back.
     */
    abstract suspend fun getNotificationById(orderMessageId: String): InAppNotification?

    abstract suspend fun updateItemStatuses(allowedStatuses: List<@JvmWildcard OrderStatus>)

    abstract suspend fun deleteOrder(orderId: String)

    abstract suspend fun deleteSite(siteId: String)
}
