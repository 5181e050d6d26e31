package app.order.list;

import adapters.Diffable;

/**
 * Item shown in the order overview list.
 */
public interface OrderListRow extends Diffable {
}
