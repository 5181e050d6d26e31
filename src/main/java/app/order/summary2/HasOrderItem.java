/*
 * Exposes the order item an implementing object carries.
 */
package app.order.summary2;

import app.orders.request.OrderItem;

public interface HasOrderItem {
    OrderItem getOrderItem();
}
