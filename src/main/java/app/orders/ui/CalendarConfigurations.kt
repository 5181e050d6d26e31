package app.orders.ui

import app.calendar.presenter.AppCalendar
import app.calendar.presenter.CalendarConfiguration
import com.eltara.customer.calendar.SelectionMode
import kotlin.Pair
import org.threeten.bp.LocalDate

/**
 * The order calendar's configuration with named arguments, as OrdersModel builds it. A calendar
 * that is not read-only shows the cancel button, which goes back to the list; it has no extra
 * message.
 */
fun CalendarConfiguration(
        startDate: LocalDate,
        endDate: LocalDate,
        selectionMode: SelectionMode,
        shouldReverseMonths: Boolean,
        isReadOnly: Boolean,
        canSelectDate: (LocalDate) -> Boolean
): CalendarConfiguration = CalendarConfiguration(startDate, endDate, selectionMode, shouldReverseMonths, !isReadOnly, null, canSelectDate)

/**
 * Copy of the calendar with a new configuration and/or date range.
 */
fun AppCalendar.copy(
        configuration: CalendarConfiguration = calendarConfiguration,
        dateRange: Pair<LocalDate, LocalDate>? = this.dateRange
): AppCalendar = AppCalendar(configuration, dateRange)
