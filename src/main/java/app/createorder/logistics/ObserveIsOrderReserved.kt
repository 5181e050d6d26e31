/*
 * Copies each isSubmitting value from the logistics model onto the order-reserved toggle while
 * collection runs.
 */
package app.createorder.logistics

import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment

internal suspend fun LogisticsPresenter.observeIsOrderReserved() {
    logisticsModel().isSubmitting.collect { checked ->
        (view as CreateOrderLogisticsFragment).binding.orderReservedToggle.isChecked = checked
    }
}
