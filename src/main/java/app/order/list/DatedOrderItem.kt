package app.order.list;

import org.threeten.bp.LocalDate;

/**
 * List item tied to a calendar date.
 */
interface DatedOrderItem : OrderListItem2 {
    val localDate: LocalDate?
}
