package app.order.summary

import site.model.Address

/**
 * The summary's check for a placeholder address: no address, or one without street and city (the
 * country-level address the chooser falls back to). Such an order cannot be placed.
 */
object RegionHelper {
    @JvmStatic
    fun isDefault(address: Address?): Boolean =
        address == null || (address.line1.isNullOrBlank() && address.city.isNullOrBlank())
}
