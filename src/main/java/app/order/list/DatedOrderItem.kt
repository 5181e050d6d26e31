/*
 * Marks an order list row that exposes a nullable LocalDate.
 */
package app.order.list;

import org.threeten.bp.LocalDate;

interface DatedOrderItem : OrderListRow {
    val localDate: LocalDate?
}
