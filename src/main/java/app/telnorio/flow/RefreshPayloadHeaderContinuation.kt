/*
 * Builds the display header for one payload from the presenter's resourceProvider, pushes it to
 * the view, then waits until the next minute boundary and passes the same inputs to
 * updatePayloadColumns. The header is skipped when the payload has no truck icon, but the wait and
 * the column update still run.
 */
package app.telnorio.flow

import app.database.InAppNotification
import app.order.create.OrderUiUtils
import app.orderdetail.TicketData
import app.telnorio.header.PayloadHeaderModel
import app.model3.Payload
import app.model3.BatchStatus
import app.payload2.filterActiveByKey
import app.notification.TranslatableField
import com.eltara.k.customer.R
import kotlinx.coroutines.delay
import org.threeten.bp.LocalTime

/**
 * Shows the header of [payload], waits until the next full minute and then calls [updatePayloadColumns].
 */
internal suspend fun TelnoRioPresenter.refreshPayloadHeaderContinuation(
    payload: TicketData,
    payloads: List<InAppNotification>?,
    orders: List<Payload>
) {
    val now = LocalTime.now()

    val multiTypeHolder = resourceProvider.multiportOptionsHelper
    // Position of this payload among the active payloads of its order
    val payloadsByDescriptor = orders.filterActiveByKey(payload.payload.orderItemId).reversed()
    // The filtered list is reversed before searching, so the last matching payload gets index 0
    // and shows as "1.". An id that isn't found (-1) also falls back to 0.
    val indexOfPayload = payloadsByDescriptor.indexOfFirst { it.id == payload.payload.id }.takeIf { it != -1 } ?: 0
    val orderUnit = multiTypeHolder.resolveOrderUnit(payload.order, payload.payload)

    // Takes the most recent notification for this payload. The text is null when payloads is null,
    // nothing matches or the notification has no title. Missing parameters become an empty map.
    val notificationText = payloads?.lastOrNull { it.payloadId == payload.payload.id }?.titleTranslatableField?.let { field ->
        resourceProvider.translationResolver.resolve(
            TranslatableField(
                field.translationKey,
                field.parameters?.map { (key, apiObject) ->
                    key to TranslatableField.Parameter(apiObject.value, apiObject.type, apiObject.translationKey)
                }?.toMap() ?: emptyMap()
            )
        )
    }

    // Delivered payloads get light text and no stroke; all other statuses get dark text and a 4 dp
    // stroke.
    OrderUiUtils.truckDrawable(payload.payload)?.let { icon ->
        PayloadHeaderModel(
            icon = icon,
            backgroundRes = OrderUiUtils.statusPatternDrawable(payload.payload),
            backgroundColorRes = OrderUiUtils.statusBackgroundColor(payload.payload),
            textColorRes = if (payload.payload.status == BatchStatus.DELIVERED) R.color.fontPrimaryLight else R.color.fontPrimaryDark,
            strokeWidthDp = if (payload.payload.status == BatchStatus.DELIVERED) 0f else 4f,
            payloadVolumeText = multiTypeHolder.formatPayloadVolume(payload.payload, orderUnit),
            quantityText = multiTypeHolder.formatTotalVolume(payload.payload.cumulativeQuantity?.value ?: payload.payload.volume.value, orderUnit),
            truckNumberText = OrderUiUtils.getDisplayValue(payload.vehicle, resourceProvider.stringProvider),
            statusText = OrderUiUtils.statusText(payload.payload, resourceProvider.orderDisplayFormatter, resourceProvider.stringProvider)!!,
            notificationText = notificationText,
            positionText = (indexOfPayload + 1).toString() + "."
        ).let { view.updateHeaderView(it) }
    }

    // Seconds to the next full minute, measured from the start time: at 45 s this gives 15000 ms,
    // and at 0 s a full 60000 ms.
    val delay = (60 - now.second) * 1000L
    delay(delay)

    TelnoRioPresenter.updatePayloadColumns(this, payload, orders, payloads)
}
