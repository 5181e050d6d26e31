/*
 * Mutable holder for one addition attached to an order item.
 */
package app.order.api;

public class OrderItemAddition {
    public String external_id;
    public String id;
    public boolean is_legacy;
    public ProductApiObject item;
    public String item_id;
    public String quantity;
}
