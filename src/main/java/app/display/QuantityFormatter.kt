package app.display

import android.text.InputFilter
import app.activity.StringProvider
import app.locale.LocaleInfo
import app.orders.request.OrderItem
import app.orders.request.PourSpacing
import java.math.BigDecimal
import java.text.NumberFormat
import measure.UnitOfMeasure

/**
 * Formats the delivery rate of an order item: minutes between trucks, or quantity per hour.
 */
class QuantityFormatter(
    @JvmField val strings: StringProvider,
    @JvmField val localeProvider: LocaleInfo
) {
    /** Minutes are whole numbers of up to four digits. */
    @JvmField
    val integerFilters: Array<InputFilter> = arrayOf(DecimalInputFilter(localeProvider.locale, 4, 0))

    /** Quantities per hour take up to two decimals. */
    @JvmField
    val decimalFilters: Array<InputFilter> = arrayOf(DecimalInputFilter(localeProvider.locale, 4, 2))

    fun getVolumeUnitLabel(unit: UnitOfMeasure?): String = unit?.getAbbreviatedText(strings) ?: ""

    fun getQuantity(orderItem: OrderItem): BigDecimal? = orderItem.qtyPerHour

    fun getSpacingMinutes(orderItem: OrderItem): BigDecimal? = orderItem.spacingMinutes?.toBigDecimal()

    fun resolveQuantity(spacing: PourSpacing, orderItem: OrderItem): BigDecimal? = when (spacing) {
        PourSpacing.SPACING_IN_MINUTES -> getSpacingMinutes(orderItem)
        PourSpacing.QTY_PER_HOUR -> getQuantity(orderItem)
    }

    /** Minutes without decimals, quantities per hour with up to two. */
    fun formatQuantity(value: BigDecimal, spacing: PourSpacing): String? {
        val format = NumberFormat.getNumberInstance(localeProvider.locale)
        format.isGroupingUsed = false
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = if (spacing == PourSpacing.QTY_PER_HOUR) 2 else 0
        return format.format(value)
    }

    companion object {
        @JvmField
        val defaultSpacingUnit: PourSpacing = PourSpacing.SPACING_IN_MINUTES
    }
}
