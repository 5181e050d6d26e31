/*
 * Wraps the order/site DAO to expose LiveData queries filtered by an OrderFilter, and to save or
 * delete notifications on a background scope. The four observe methods pass the filter's site IDs,
 * the all-users flag, user IDs and the unknown-profiles flag in the same order. The order queries
 * pass ARCHIVED_STATUSES and the site queries pass ACTIVE_STATUSES. Writes are launched on the
 * default scope from AppDispatchers, so callers return before the database work ends.
 */
package app.notifications

import android.app.NotificationManager
import androidx.lifecycle.LiveData
import api.dto.OrderFilter
import app.api.models.TranslatableField
import app.database.InAppNotification
import app.database.OrderSiteDao
import app.database.OrderWithBadgeCount
import app.database.OrderWithDigitalBadge
import app.order.api.OrderStatus
import app.orders.OrderDataSource
import app.preferences.PreferencesStore
import app.util2.ServiceImplS
import kotlinx.coroutines.launch
import network.AppDispatchers
import order.isAllUsersSelected
import org.threeten.bp.LocalDateTime

/**
 * Queries the local [InAppNotification] database.
 */
class NotificationRepository(private val coroutineHelper: AppDispatchers,
                              @JvmField internal val inAppNotificationDao: OrderSiteDao,
                              private val notificationManager: NotificationManager,
                              private val preferencesManager: PreferencesStore,
                              private val zonedDateTimeWrapper: ServiceImplS) {

    /**
     * Built once at construction, so every reader of this field observes the same LiveData
     * instance from the DAO.
     */
    @JvmField val notifications: LiveData<List<InAppNotification>> = inAppNotificationDao.observeNotifications()

    /**
     * toList() copies the filter's ID collections into lists for the DAO call, and the same
     * argument order is repeated in the three methods below.
     */
    fun observeFilteredNotifications(orderFilter: OrderFilter):LiveData<List<OrderWithBadgeCount>> =
            inAppNotificationDao.observeOrdersWithBadgeCount(orderFilter.selectedSiteIds.toList(), orderFilter.isAllUsersSelected(), orderFilter.selectedUserIds.toList(), orderFilter.includeUnknownProfiles,OrderDataSource.ARCHIVED_STATUSES)

    fun observeFilteredItems(orderFilter: OrderFilter):LiveData<List<OrderWithDigitalBadge>> =
            inAppNotificationDao.observeOrdersWithDigitalBadge(orderFilter.selectedSiteIds.toList(), orderFilter.isAllUsersSelected(), orderFilter.selectedUserIds.toList(), orderFilter.includeUnknownProfiles,OrderDataSource.ARCHIVED_STATUSES)

    fun observeOrderNotifications(orderFilter: OrderFilter):LiveData<List<OrderWithBadgeCount>> =
            inAppNotificationDao.observeSitesWithBadgeCount(orderFilter.selectedSiteIds.toList(), orderFilter.isAllUsersSelected(), orderFilter.selectedUserIds.toList(), orderFilter.includeUnknownProfiles,OrderDataSource.ACTIVE_STATUSES)

    fun observeOrderItems(orderFilter: OrderFilter):LiveData<List<OrderWithDigitalBadge>> =
            inAppNotificationDao.observeSitesWithDigitalBadge(orderFilter.selectedSiteIds.toList(), orderFilter.isAllUsersSelected(), orderFilter.selectedUserIds.toList(), orderFilter.includeUnknownProfiles,OrderDataSource.ACTIVE_STATUSES)

    /**
     * Both deletes run in order inside one launched coroutine, so the full delete starts only
     * after the ID delete finishes, while this method returns at once.
     */
    fun setActiveNotificationIds(activeNotificationIds:List<Int>){
        coroutineHelper.getDefaultScope().launch{
            inAppNotificationDao.deleteNotificationsByIds(activeNotificationIds)
            inAppNotificationDao.deleteAllNotifications()
        }
    }

    /**
     * Though marked suspend, it only launches the store on the default scope and does not wait for
     * it, so the caller cannot tell when, or whether, the save completed.
     */
    suspend fun saveNotification(value: String, id: String, timeStamp: LocalDateTime? = null, typeCode: OrderStatus? = null, type: String? = null, link: String? = null, groupKey: TranslatableField? = null, objectId: String? = null, channelId: String? = null, objectType: Int? = null, deepLink: String? = null, subtitle: String? = null){
        coroutineHelper.getDefaultScope().launch {
            // Arguments are positional, so their order must match
            // StoreInAppNotificationCoroutine's constructor, and the repository itself is passed
            // in last.
            StoreInAppNotificationCoroutine(type, id, objectType, deepLink, subtitle, groupKey, value, link, timeStamp, typeCode, objectId, channelId, this@NotificationRepository)()
        }
    }
}
