/*
 * A Gson-filled search result that wraps the list of matching products found under
 * "product_items". Equality, hashing and text form all depend on that single list.
 */
package app.search4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.order.api.ProductApiObject;

public final class MixCatalogSearchResult {

    /**
     * Not final, so Gson can assign it; if the key is absent it stays null.
     */
    @SerializedName(value = "product_items")
    private List<ProductApiObject> products;

    public final List<ProductApiObject> getProducts() {
        return this.products;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MixCatalogSearchResult)) return false;

        MixCatalogSearchResult that = (MixCatalogSearchResult) other;

        // The comparison delegates to the list's own equals through Intrinsics.areEqual, which
        // also accepts two nulls.
        if (!Intrinsics.areEqual(this.products, that.products)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the list's hashCode, so two equal lists give equal results.
        int result = this.products.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MixCatalogSearchResultApiObject(products=" + this.products + ')';
    }

}
