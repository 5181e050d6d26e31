package app.orders

import app.order.api.OrderStatus
import app.order.create.NewOrderInformation
import network.ViewState

/**
 * Copies of the two Java state holders with named, defaulted arguments, as the Kotlin callers of
 * the order list write them (the Java classes have only all-argument forms).
 */
fun PaginationState.copy(
        initialLoading: ViewState<Set<String>> = this.initialLoading,
        beforeLoading: ViewState<Set<String>> = this.beforeLoading,
        afterLoading: ViewState<Set<String>> = this.afterLoading,
        allOrderIds: ViewState<Set<String>> = this.allOrderIds
): PaginationState = PaginationState(initialLoading, beforeLoading, afterLoading, allOrderIds)

fun NewOrderInformation.copy(
        orderId: String = this.orderId,
        status: OrderStatus = this.status,
        shouldSlideIn: Boolean = this.shouldSlideIn,
        didResetFilter: Boolean = this.didResetFilter,
        didResetList: Boolean = this.didResetList
): NewOrderInformation = NewOrderInformation(orderId, status, shouldSlideIn, didResetFilter, didResetList)
