package app.order.summary

import app.orders.request.OrderItem
import app.orders.request.OrderItemAddition
import app.orders.request.PourSpacing
import app.orders.request.Product2
import org.threeten.bp.LocalDateTime

/**
 * Copy of an order item with the fields the summary changes; every other field keeps its value.
 */
fun OrderItem.copy(
    startTime: LocalDateTime? = this.startTime,
    product: Product2? = this.product,
    additions: List<OrderItemAddition>? = this.additions,
    pourSpacing: PourSpacing? = this.spacingType,
    spacing: Int? = this.spacingMinutes,
    pourMethodKey: String? = this.pourMethodKey,
    pourElementKey: String? = this.pourElementKey,
    slump: String? = this.slump
): OrderItem = OrderItem(
    id, name, startTime, settings, externalId, product, additions, pourSpacing, qtyPerHour,
    actualQtyPerHour, spacing, actualSpacingMinutes, pourMethodKey, pourElementKey, slump,
    pourMethodName, plantId, ticketedQuantity, batchedQuantity, pouredQuantity, deliveredQuantity,
    holdQuantity
)
