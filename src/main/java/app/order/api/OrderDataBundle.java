/*
 * Plain holder grouping product, order and payload lists in public mutable fields.
 */
package app.order.api;

import java.util.List;
import app.cart.PayloadApiObject;

public class OrderDataBundle {
    public List<ProductApiObject> items;
    public List<OrderApiObject> orders;
    public List<PayloadApiObject> payloads;
}
