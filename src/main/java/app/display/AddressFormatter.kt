package app.display

import app.activity.StringProvider
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import site.model.Address

/**
 * Turns addresses and coordinates into display text. Blank parts are left out, so an address with
 * only a first line and a city gives two lines.
 */
class AddressFormatter(@JvmField val strings: StringProvider) {

    /**
     * The street lines, the city line and, when asked, the country. Lines are joined by a newline,
     * or by ", " for a single line.
     */
    fun formatFullAddress(address: Address?, includeCountry: Boolean, singleLine: Boolean): String {
        if (address == null) return ""
        val lines = listOf(address.line1, address.line2, address.line3, address.line4, address.line5, address.line6)
            .filterNot { it.isNullOrBlank() }
            .toMutableList()
        formatCityLine(address, true)?.let { lines.add(it) }
        if (includeCountry && !address.country.isNullOrBlank()) {
            lines.add(address.country)
        }
        return lines.joinToString(if (singleLine) ", " else "\n")
    }

    fun formatAddressLines(address: Address?, singleLine: Boolean = false): String =
        formatFullAddress(address, true, singleLine)

    fun format(address: Address, singleLine: Boolean): String = formatAddressLines(address, singleLine)

    /**
     * The city (when asked), the state and the postal code on one line, or null when all are blank.
     */
    fun formatCityLine(address: Address, includeCity: Boolean): String? =
        listOf(if (includeCity) address.city else null, address.state, address.zipcode)
            .filterNot { it.isNullOrBlank() }
            .joinToString(" ")
            .takeIf { it.isNotBlank() }

    /** Latitude and longitude with six decimals, e.g. "48.137154, 11.576124". */
    fun formatLatLng(latLng: LatLng): String =
        String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude)

    companion object {
        /** formatAddressLines with its defaults: bit 2 of mask takes the default for singleLine. */
        @JvmStatic
        fun formatAddressLinesDefault(formatter: AddressFormatter, address: Address?, singleLine: Boolean, mask: Int): String =
            formatter.formatAddressLines(address, if (mask and 2 != 0) false else singleLine)
    }
}
