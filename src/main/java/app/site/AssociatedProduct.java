/*
 * Read-only view of one entry in a site's associated_products list. It exposes the nested item,
 * the item and shipping plant ids, and a customer description.
 */
package app.site;

import app.order.api.ProductApiObject;

import kotlin.jvm.internal.Intrinsics;

public final class AssociatedProduct {

  private final ProductApiObject item;

  private final String item_id;

  private final String shipping_plant_id;

  private final String customer_description;

  /**
   * Starts with empty ids and a null item and description; the checks on the literal "" always
   * pass. When Gson uses this constructor, it then fills the fields that appear in the JSON.
   */
  public AssociatedProduct() {
    Intrinsics.checkNotNullParameter("", "item_id");
    Intrinsics.checkNotNullParameter("", "shipping_plant_id");
    this.item = null;
    this.item_id = "";
    this.shipping_plant_id = "";
    this.customer_description = null;
  }

  public final String getCustomerDescription() {
    return this.customer_description;
  }

  public final ProductApiObject getItem() {
    return this.item;
  }

  public final String getItemId() {
    return this.item_id;
  }

  public final String getShippingPlantId() {
    return this.shipping_plant_id;
  }
}
