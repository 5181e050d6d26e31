package app.display

import app.activity.StringProvider
import app.orders.request.Order
import app.util2.AppVariantChecker
import com.eltara.k.customer.R

/**
 * The delivery address of an order as text, or the not-available text when the order has none.
 */
class AddressTextFormatter(
    @JvmField val addressFormatter: AddressFormatter,
    @JvmField val strings: StringProvider,
    @JvmField val appVariantChecker: AppVariantChecker
) {

    fun formatAddressOrMissing(order: Order, singleLine: Boolean): String =
        order.address?.let { addressFormatter.formatAddressLines(it, singleLine) }?.takeIf { it.isNotBlank() }
            ?: strings.getString(R.string.common_notAvailableAbbreviation)

    fun format(order: Order, singleLine: Boolean): String = formatAddressOrMissing(order, singleLine)
}
