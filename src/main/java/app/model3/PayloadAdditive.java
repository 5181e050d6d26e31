/*
 * Holds one additive line of a payload, copied from a CartItemRequest with its quantity converted
 * to BigDecimal; it compares, hashes and prints by its four fields.
 */
package app.model3;

import app.cart.CartItemRequest;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class PayloadAdditive {
    public final String productItemId;
    public final String externalId;
    public final String itemExternalId;
    public final BigDecimal quantity;

    /**
     * The three ids are copied as they are and may be null. Only quantity is converted, and a
     * value the BigDecimal constructor cannot parse makes construction throw.
     */
    public PayloadAdditive(CartItemRequest apiObject) {
        Intrinsics.checkNotNullParameter(apiObject, "apiObject");
        String productItemId = apiObject.product_item_id;
        String externalId = apiObject.external_id;
        String itemExternalId = apiObject.item_external_id;
        BigDecimal quantity = new BigDecimal(apiObject.quantity);
        Intrinsics.checkNotNullParameter(quantity, "quantity");
        this.productItemId = productItemId;
        this.externalId = externalId;
        this.itemExternalId = itemExternalId;
        this.quantity = quantity;
    }

    /**
     * quantity is compared with BigDecimal.equals, which also checks scale: quantities of 2.5 and
     * 2.50 make two additives unequal even though their values match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayloadAdditive)) {
            return false;
        }
        PayloadAdditive other = (PayloadAdditive) obj;
        if (!Intrinsics.areEqual((Object) this.productItemId, (Object) other.productItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.externalId, (Object) other.externalId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.itemExternalId, (Object) other.itemExternalId)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.quantity, (Object) other.quantity);
    }

    /**
     * Null ids add 0. quantity is dereferenced directly because the constructor always sets it.
     */
    public int hashCode() {
        String productItemId = this.productItemId;
        int i = 0;
        int hash = ((productItemId == null ? 0 : productItemId.hashCode()) * 31) + (this.externalId == null ? 0 : this.externalId.hashCode());
        String itemExternalId = this.itemExternalId;
        if (itemExternalId != null) {
            i = itemExternalId.hashCode();
        }
        return (((hash * 31) + i) * 31) + this.quantity.hashCode();
    }

    /**
     * Renders "PayloadAdditive(productItemId=..., externalId=..., itemExternalId=...,
     * quantity=...)", with null ids printed as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PayloadAdditive(productItemId=");
        sb.append(this.productItemId);
        sb.append(", externalId=");
        sb.append(this.externalId);
        sb.append(", itemExternalId=");
        sb.append(this.itemExternalId);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(')');
        return sb.toString();
    }
}
