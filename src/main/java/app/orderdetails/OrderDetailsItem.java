/*
 * Common type for order-details rows: each is Diffable and exposes the OrderDetailsAction it
 * carries.
 */
package app.orderdetails;

import adapters.Diffable;

public interface OrderDetailsItem extends Diffable {

    public OrderDetailsAction getAction();

}
