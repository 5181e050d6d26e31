package app.telnorio.flow

import app.database.InAppNotification
import app.order.create.OrderUiUtils
import app.orderdetail.TicketData
import app.telnorio.header.PayloadHeaderModel
import app.model3.Payload
import app.payload.PayloadStatus
import app.payload.util.filterActiveByKey
import app.translation.TranslatableText
import com.eltara.k.customer.R
import kotlinx.coroutines.delay
import org.threeten.bp.LocalTime

/**
 * Shows the header of [payload], waits until the next full minute and then calls [updatePayloadColumns].
 */
internal suspend fun CustomerTelnoRioPresenter.refreshPayloadHeaderContinuation(
    payload: TicketData,
    payloads: List<InAppNotification>?,
    orders: List<Payload>
) {
    val now = LocalTime.now()

    val multiTypeHolder = resourceProvider.multiportOptionsHelper
    // Position of this payload among the active payloads of its order
    val payloadsByDescriptor = orders.filterActiveByKey(payload.descriptor.orderId).reversed()
    // If the payload is not among the active ones, it falls back to index 0 and is shown as "1.".
    val indexOfPayload = payloadsByDescriptor.indexOfFirst { it.id == payload.descriptor.id }.takeIf { it != -1 } ?: 0
    val orderUnit = multiTypeHolder.resolveOrderUnit(payload.order, payload.descriptor)

    // The last matching notification wins. Null payloads means there is no notification text.
    val notificationText = payloads?.lastOrNull { it.payloadId == payload.descriptor.id }?.translatableField?.let { field ->
        resourceProvider.translationResolver.resolve(
            TranslatableText(
                field.key,
                field.args?.map { (key, apiObject) ->
                    key to TranslatableText.Arg(apiObject.value, apiObject.type, apiObject.format)
                }?.toMap() ?: emptyMap()
            )
        )
    }

    // With no truck icon the header is left unchanged, but the wait and the refresh below still
    // run.
    OrderUiUtils.truckDrawable(payload.descriptor)?.let { icon ->
        PayloadHeaderModel(
            icon = icon,
            backgroundRes = OrderUiUtils.statusPatternDrawable(payload.descriptor),
            backgroundColorRes = OrderUiUtils.statusBackgroundColor(payload.descriptor),
            textColorRes = if (payload.descriptor.status == PayloadStatus.DELIVERED) R.color.fontPrimaryLight else R.color.fontPrimaryDark,
            strokeWidthDp = if (payload.descriptor.status == PayloadStatus.DELIVERED) 0f else 4f,
            statusText = multiTypeHolder.getDisplayValue(payload.descriptor, orderUnit),
            quantityText = multiTypeHolder.formatTotalVolume(payload.descriptor.volume?.value ?: payload.descriptor.cumulativeQuantity.value, orderUnit),
            truckNumberText = OrderUiUtils.getTruckNumber(payload.vehicle, resourceProvider.stringProvider),
            etaText = OrderUiUtils.getOrderText(payload.descriptor, resourceProvider.orderDisplayFormatter, resourceProvider.stringProvider)!!,
            notificationText = notificationText,
            positionText = (indexOfPayload + 1).toString() + "."
        ).let { vehicle.updateHeaderView(it) }
    }

    // For example, at 12:00:45 this waits (60 - 45) * 1000 = 15000 ms. At second 0 it waits a full
    // 60 s.
    val delay = (60 - now.second) * 1000L
    delay(delay)

    updatePayloadColumns(payload, orders, payloads)
}
