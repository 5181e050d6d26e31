/*
 * Builds a duplicate of an existing order and opens the order-creation screen with it. run
 * resolves the address and logistics, then maps each kept item to a new item with a fresh random
 * id. Along the way the product may be replaced, only additive-type additions are kept (each with
 * a new id), and the pour method and element keys are cleared unless the item fails the
 * eligibility check. The new order gets its own random id through Order.copy and is sent, with the
 * logistics, as Intent extras to CreateOrderActivity, started from the presenter's view's
 * activity.
 */
package app.orders.actions

import android.content.Intent
import androidx.fragment.app.Fragment
import app.address2.LocalAddress
import app.createorder.logistics.OrderLogistics
import app.display.MixDisplayHelper
import app.display.QuantityFormatter
import app.orders.request.Order
import app.orders.request.OrderItem
import app.orders.request.OrderItemAddition
import app.orders.request.PourSpacing
import app.orders.request.ProductType
import com.eltara.k.customer.R
import com.eltara.customer.orders.create.CreateOrderActivity
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment
import java.util.UUID
import site.model.Site

class DuplicateOrderCoroutine(private val presenter: OrderItemActionHandler, private val order: Order, private val jobSite: Site) {
    internal suspend fun run() {
        val addressValue: LocalAddress? = presenter.orderRepository.getAddressFromOrderOrJobSite(order.jobSiteId, order.address, order.location)
        val orderLogistics = OrderLogistics(jobSite, addressValue, order.purchaseOrder, order.localStartTime?.toLocalDate(), order.isReservation)
        val currentUser = presenter.orderRepository.getCurrentUser()
        val volumeUtils = presenter.navigator
        val productUtils: MixDisplayHelper = presenter.resultHandler
        val deliveryRateUtils: QuantityFormatter = presenter.analytics
        // Users whose region has isEuropeanBusinessModelRegion set duplicate only the item
        // matching presenter.orderItemId. A null user or region, or any other region, keeps every
        // item.
        val orderItems = presenter.orderRepository.getCurrentUser().let {
            if (it?.region?.isEuropeanBusinessModelRegion == true) order.items.filter { it.id == presenter.orderItemId } else order.items
        }
        val newOrderId = UUID.randomUUID().toString()
        val modifiedItems: List<OrderItem> = orderItems.map {
            val hasSelectProduct = productUtils.isCurrentRegion(it.product?.id)
            val eligible = volumeUtils.isOrderItemEligible(it, jobSite)
            // toInt truncates the resolved spacing, and a null result stays null.
            val spacing = deliveryRateUtils.resolveQuantity(PourSpacing.SPACING_IN_MINUTES, it)?.toInt()
            val hourly = deliveryRateUtils.resolveQuantity(PourSpacing.QTY_PER_HOUR, it)
            val spacingType = it.spacingType
            val id = UUID.randomUUID().toString()
            // When isCurrentRegion accepts the product's id, the item gets the helper's default
            // product instead of its own.
            val product = if (hasSelectProduct) productUtils.getDefaultProduct()
            else it.product
            val settings = it.settings
            val additions = it.additions.filter { it.product?.type == ProductType.ADDITIVE }
                    .map { OrderItemAddition(UUID.randomUUID().toString(), it.quantity, it.uom, it.productId, it.product)  }
            val region = currentUser?.region
            // A pour method survives only on items that are not eligible. Its key is kept if the
            // region lists it and otherwise falls back to defaultPourMethodKey, which may itself
            // be null. For example, key "X" missing from pourMethods becomes the region default.
            val method: String? = if (it.pourMethodKey != null && !eligible) it.pourMethodKey
                    else null;
            val pourMethodKey: String? = if (method != null) region?.pourMethods?.firstOrNull { it.key == method }?.key ?: region?.defaultPourMethodKey
                    else null
            // The pour element follows the same rule as the pour method, checked against
            // pourElements and defaultPourElementKey.
            val element = if (it.pourElementKey != null && !eligible) it.pourElementKey
                    else null
            val pourElementKey: String? = if (element != null) region?.pourElements?.firstOrNull { it.key == element }?.key ?: region?.defaultPourElementKey
                    else null
            // Arguments are positional, so their order must match OrderItem's constructor, and the
            // value after slump is reset to null.
            OrderItem(id, it.name, it.startTime, settings, it.externalId, product,
                    additions, spacingType, hourly, it.actualQtyPerHour,
                    spacing, it.actualSpacingMinutes, pourMethodKey, pourElementKey, it.slump, null,
                    it.plantId, it.ticketedQuantity, it.batchedQuantity, it.pouredQuantity, it.deliveredQuantity, it.holdQuantity)
        }

        // Only the new id and the duplicated items come from this method. Every argument is
        // positional, so each must stay in the place Order.copy expects.
        val newOrder = Order.copy(order, newOrderId, null, null, null, null, null, null, null, modifiedItems, null, null, null, null, null, null, null, false, null, null, null, null, null, false, 8388350)
        // This cast throws ClassCastException if the view is any other type.
        val fragment: Fragment = presenter.view as OrderDetailOrderItemFragment
        // When the fragment has no activity, nothing is started and the duplicate is discarded.
        fragment.activity?.let { requireActivity ->
            val intent = Intent(fragment.context, CreateOrderActivity::class.java).also {
                it.putExtra("EXTRA_KEY_DUPLICATE_ORDER", newOrder)
                it.putExtra("EXTRA_KEY_ORDER_LOGISTICS", orderLogistics)
            }
            requireActivity.startActivity(intent)
            requireActivity.overridePendingTransition(R.anim.slide_in_bottom_complete, R.anim.fade_out)
        }
    }

}
