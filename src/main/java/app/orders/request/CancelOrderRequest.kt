package app.orders.request

import app.order.api.OrderItemUpdateApiObject
import app.order.api.OrderStatus
import app.order.api.OrderUpdateApiObject
import app.region.RiskAssessmentQuestion
import java.util.Locale

/**
 * Changes to send for one order: answered risk assessment questions, new start times of its items
 * and a new status. A field left null is not changed on the server.
 */
data class CancelOrderRequest(
    val riskAssessmentQuestions: List<RiskAssessmentQuestion>? = null,
    val orderItems: List<OrderItemModel>? = null,
    val status: OrderStatus? = null
) {
    /**
     * Body of the order update call. The status goes out in lower case ("cancelled"), the form
     * the offline cache reads back with upper case and valueOf.
     */
    fun toJson(): OrderUpdateApiObject = OrderUpdateApiObject(
        riskAssessmentQuestions?.map { question ->
            dvir.RiskAssessmentQuestion().apply {
                id = question.id
                translation_key = question.translationKey
                default_value = question.defaultValue
                is_active = question.isActive
            }
        },
        orderItems?.map { item -> OrderItemUpdateApiObject(item.id, item.localStartDatetime) },
        status?.name?.lowercase(Locale.ROOT)
    )
}
