package app.order3

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * The order item screen as CreateOrderItemPresenter holds it; the presenter casts it to
 * CreateOrderItemFragment for most calls.
 */
interface TicketAction {
    val lifecycleOwner: LifecycleOwner

    val slumpViews: List<View>

    fun setDeliveryRate(rate: String?)

    fun selectDeliveryRateTab(index: Int)

    fun setInputCY(text: String?)

    fun showAllViews()

    fun showSnackbar(text: String)

    fun showToast(test: String)
}
