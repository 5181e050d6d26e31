package app.analytics

import order.FlowUtils
import org.threeten.bp.LocalDate

/**
 * The analytics value of a report date range: its length in days, logged as date_range like the
 * report's other events.
 */
fun Pair<LocalDate, LocalDate>.toParams(): Long = FlowUtils.getDayCount(this)
