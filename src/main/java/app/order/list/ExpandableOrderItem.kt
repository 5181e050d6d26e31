package app.order.list;

/**
 * List item that reports whether it is shown expanded.
 */
interface ExpandableOrderItem : OrderListItem2 {
    val isExpanded: Boolean
}
