/*
 * Mutable cart-item record whose four fields, quantity included, are all Strings.
 */
package app.cart;

public class CartItemRequest {

    public String external_id;
    public String item_external_id;
    public String product_item_id;
    public String quantity;
}
