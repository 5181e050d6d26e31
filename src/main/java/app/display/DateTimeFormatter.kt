package app.display

import app.activity.StringProvider
import app.datetime.DatePatterns
import app.locale.LocaleInfo
import app.orders.request.Order
import app.orders.request.OrderItem
import javax.inject.Provider
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import timing.DeliveryTime

/**
 * Formats dates and times of orders in the user's locale: the day first or the month first as the
 * locale wants, and the time in 24-hour or 12-hour form as the device is set.
 */
class DateTimeFormatter(
    @JvmField val strings: StringProvider,
    @JvmField val localeProvider: LocaleInfo,
    // handed in as a provider, so it is only resolved where a caller needs it
    private val lazyDependency: Provider<*>
) {

    private val timePattern
        get() = if (localeProvider.is24HourFormat()) DatePatterns.timePattern else DatePatterns.timePattern12h

    /**
     * The local start of the order: its local start time, or else its start time in the order's
     * time zone (the device zone when the order has none).
     */
    fun getOrderStart(order: Order?): LocalDateTime? {
        if (order == null) return null
        order.localStartTime?.let { return it }
        val start = order.startTime ?: return null
        val zone = order.localTimeZone?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()
        return start.withZoneSameInstant(zone).toLocalDateTime()
    }

    /** The item's own start wins over the order's start. */
    fun deliveryDateTime(order: Order, orderItem: OrderItem?): DeliveryTime? {
        val dateTime = orderItem?.startTime ?: getOrderStart(order)
        return dateTime?.let { DeliveryTime(it) }
    }

    fun formatDeliveryTime(deliveryTime: DeliveryTime?): String =
        deliveryTime?.dateTime?.format(timePattern) ?: ""

    /** Date and time of an instant, in the device's time zone. */
    fun format(dateTime: ZonedDateTime): String {
        val local = dateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        return formatLocalDateTime(local) + " " + local.format(timePattern)
    }

    fun formatTimestamp(dateTime: ZonedDateTime): String = format(dateTime)

    /** The date part of an instant in the given zone id (the device's zone when it is null or unknown). */
    fun formatDateTime(dateTime: ZonedDateTime, zoneId: String?): String =
        formatLocalDateTime(dateTime.withZoneSameInstant(zoneOf(zoneId)).toLocalDateTime())

    /** The time part of an instant in the given zone id (the device's zone when it is null or unknown). */
    fun formatTime(dateTime: ZonedDateTime, zoneId: String?): String =
        dateTime.withZoneSameInstant(zoneOf(zoneId)).toLocalDateTime().format(timePattern)

    private fun zoneOf(zoneId: String?): ZoneId =
        zoneId?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()

    /** The date part, day and month in the order of the locale. */
    fun formatLocalDateTime(dateTime: LocalDateTime): String =
        dateTime.format(DatePatterns.patternFor(localeProvider))

    /** The time part, in the device's 24-hour or 12-hour form. */
    fun formatDateTimeInDefaultZone(dateTime: LocalDateTime): String =
        dateTime.format(timePattern)

    fun formatLocalTime(dateTime: LocalDateTime?): String =
        dateTime?.format(timePattern) ?: ""

    fun formatLocalDate(date: LocalDate?): String =
        date?.format(DatePatterns.patternFor(localeProvider)) ?: ""

    /**
     * The label of the month that starts at date: the month name and year ("December 2026"), or,
     * when the chart bounds cut the month, the first and last shown day joined by a dash.
     */
    fun formatDateRange(date: LocalDate?, chartMinDate: LocalDate?, chartMaxDate: LocalDate?): String {
        if (date == null) return ""
        val monthStart = date.withDayOfMonth(1)
        val monthEnd = monthStart.plusMonths(1).minusDays(1)
        val cutAtStart = chartMinDate != null && chartMinDate.isAfter(monthStart)
        val cutAtEnd = chartMaxDate != null && chartMaxDate.isBefore(monthEnd)
        if (cutAtStart || cutAtEnd) {
            val first = if (cutAtStart) chartMinDate!! else monthStart
            val last = if (cutAtEnd) chartMaxDate!! else monthEnd
            return formatLocalDate(first) + " – " + formatLocalDate(last)
        }
        return monthStart.format(
            org.threeten.bp.format.DateTimeFormatter.ofPattern("MMMM yyyy", localeProvider.locale)
        )
    }

    /** Day and month without the weekday, as used in report titles. */
    fun formatDayLabel(date: LocalDate): String =
        date.format(if (localeProvider.isUsLocale()) DatePatterns.monthDayPattern else DatePatterns.dayMonthPattern)
}
