/*
 * Invoking this hands the active order statuses to the DAO's updateItemStatuses as one suspending
 * call.
 */
package app.notifications

import app.orders.OrderDataSource

class ClearNotificationsWithBadges(private val repository: NotificationRepository,) {

    suspend operator fun invoke() {
        repository.inAppNotificationDao.updateItemStatuses(OrderDataSource.ACTIVE_STATUSES)
    }
}
