package app.calendar

import org.threeten.bp.LocalDate

/**
 * Bounds of a calendar range: the first day of this date's month.
 */
fun LocalDate.earliestAllowedDate(): LocalDate = withDayOfMonth(1)

/**
 * Bounds of a calendar range: the last day of this date's month.
 */
fun LocalDate.latestAllowedDate(): LocalDate = withDayOfMonth(lengthOfMonth())
