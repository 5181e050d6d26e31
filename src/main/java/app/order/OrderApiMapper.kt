package app.order

import app.order.api.OrderApiObject
import app.order.api.OrderStatus
import app.order.cache.OrderUpdateCache
import app.orders.request.Order
import app.orders.request.OrderItem
import app.orders.request.OrderItemAddition
import app.orders.request.OrderItemSettings
import app.orders.request.Product2
import app.region.RiskAssessmentQuestion
import network.ErrorState
import network.SuccessResult
import network.ViewState
import network.getValueForKey
import org.threeten.bp.Duration
import site.SiteRepository
import site.model.Address
import site.model.Location
import site.model.OrderCustomField
import java.util.Locale

/**
 * Turns an order as the server sends it into the app's Order. An order update that is still waiting
 * in the offline cache is laid over the server's values, so the order shows what the user changed
 * until the update is sent.
 */
class OrderApiMapper(
    val siteRepository: SiteRepository,
    val productRepository: ProductRepository,
    val orderUpdateCache: OrderUpdateCache
) {
    /**
     * A missing id, status or time window, or a status the app does not know, gives an ErrorState
     * instead of an order.
     */
    fun mapApiObjectToOrder(orderApiObject: OrderApiObject): ViewState<Order> {
        return try {
            SuccessResult(toOrder(orderApiObject), null)
        } catch (e: Exception) {
            ErrorState(e, null)
        }
    }

    private fun toOrder(apiObject: OrderApiObject): Order {
        val id = requireNotNull(apiObject.id) { "order without id" }
        val pendingUpdate = orderUpdateCache.getOrder(id)
        // The cached update carries new start times by item id.
        val pendingStartTimes = pendingUpdate?.orderItems.orEmpty().associateBy({ it.id }, { it.localStartDatetime })
        val status = pendingUpdate?.status
            ?: OrderStatus.valueOf(requireNotNull(apiObject.status) { "order without status" }.trim().uppercase(Locale.ROOT))
        val items = apiObject.orderItems.orEmpty().map { item ->
            val mapped = toOrderItem(item)
            if (pendingStartTimes.containsKey(mapped.id)) {
                OrderItem.`copy$default`(mapped, null, null, pendingStartTimes[mapped.id], null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, (1 shl 22) - 1 - 4)
            } else {
                mapped
            }
        }
        val location = apiObject.location?.let { apiLocation ->
            val latitude = apiLocation.lat?.toFloatOrNull()
            val longitude = apiLocation.lon?.toFloatOrNull()
            if (latitude != null && longitude != null) Location(latitude, longitude) else null
        }
        // Custom fields are keyed by their label.
        val customFields = apiObject.customFields.orEmpty()
            .associateBy({ it.label }, { OrderCustomField(it.label, it.value) })
        val riskAssessmentQuestions = pendingUpdate?.riskAssessmentQuestions
            ?: apiObject.riskAssessmentQuestions?.map {
                RiskAssessmentQuestion(it.id, it.translation_key, it.default_value, it.is_active)
            }
        return Order(
            id,
            apiObject.jobsiteId,
            apiObject.orderReference,
            apiObject.startDatetime,
            apiObject.localStartDatetime,
            apiObject.localTimeZone,
            Duration.ofMinutes(apiObject.timeWindow.toLong()),
            status,
            items,
            apiObject.accountingReference,
            apiObject.additionalInformation,
            apiObject.deliveryInstructions,
            apiObject.systemId,
            apiObject.address?.let { Address(it) },
            location,
            apiObject.progressPercent,
            apiObject.printBatchWeights,
            apiObject.orderedByUserId,
            apiObject.orderByName,
            customFields,
            apiObject.getIsPaperless(),
            riskAssessmentQuestions,
            apiObject.getIsReservation()
        )
    }

    private fun toOrderItem(item: app.order.api.OrderItem): OrderItem {
        // An order from the socket comes without the embedded items (syncOrder drops them); the
        // products are then taken from the cache the bulk fetch fills, by item id.
        val product = item.item?.let { Product2(it) } ?: item.item_id?.let { productRepository.productCache.getValueForKey(it) }
        val additions = item.order_item_additions.orEmpty().map { addition ->
            val additionProduct = addition.item?.let { Product2(it) } ?: addition.item_id?.let { productRepository.productCache.getValueForKey(it) }
            OrderItemAddition(addition.id, addition.quantity, additionProduct?.uom, addition.item_id, additionProduct)
        }
        return OrderItem(
            requireNotNull(item.id) { "order item without id" },
            item.description,
            item.local_start_datetime,
            OrderItemSettings(item.quantity.toDecimalOrNull(), product?.uom, item.is_exact_quantity),
            item.external_id,
            product,
            additions,
            item.rate_type,
            item.qty_per_hour.toDecimalOrNull(),
            item.actual_qty_per_hour.toDecimalOrNull(),
            item.spacing_in_minutes,
            item.actual_spacing_in_minutes,
            item.pour_method,
            item.extended_pour_element,
            item.slump,
            null,
            item.plant_id,
            item.current_ticketed_quantity.toDecimalOrNull(),
            item.batched_quantity.toDecimalOrNull(),
            item.poured_quantity.toDecimalOrNull(),
            item.poured_quantity.toDecimalOrNull(),
            item.hold_qty.toDecimalOrNull()
        )
    }

    private fun String?.toDecimalOrNull() = this?.trim()?.toBigDecimalOrNull()
}
