/*
 * Binds OrderDetailsItem values through ViewBinder and adds no members of its own.
 */
package app.orders.actions;

import adapters.ViewBinder;

import app.orderdetails.OrderDetailsItem;

public interface ItemActionListener extends ViewBinder<OrderDetailsItem> {
}
