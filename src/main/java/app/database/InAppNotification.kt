package app.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.api.models.TranslatableField
import app.order.api.OrderStatus
import org.threeten.bp.LocalDateTime

/**
 * One stored in-app notification (table inAppNotification). id 0 lets the table assign a new
 * row id on insert; orderMessageId is unique, so a message is stored once.
 */
@Entity(tableName = "inAppNotification", indices = [Index(value = ["orderMessageId"], unique = true)])
data class InAppNotification(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @JvmField val systemNotificationId: Int? = null,
    @JvmField val systemNotificationTitle: String? = null,
    @JvmField val systemNotificationBody: String? = null,
    @JvmField val titleTranslatableField: TranslatableField? = null,
    @JvmField val siteId: String? = null,
    @JvmField val orderId: String,
    @JvmField val orderedByUserId: String? = null,
    @JvmField val orderStartTime: LocalDateTime? = null,
    @JvmField val orderStatus: OrderStatus? = null,
    @JvmField val orderItemId: String? = null,
    @JvmField val payloadId: String? = null,
    @JvmField val orderMessageId: String? = null,
    @JvmField val creationDate: LocalDateTime = LocalDateTime.now()
)
