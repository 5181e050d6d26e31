package app.order.list;

/**
 * List item that reports whether it is shown expanded.
 */
public interface ExpandableOrderItem extends OrderListItem2 {
    boolean isExpanded();
}
