/*
 * Marks an order list row that reports whether it is expanded.
 */
package app.order.list;

interface ExpandableOrderItem : OrderListRow {
    val isExpanded: Boolean
}
