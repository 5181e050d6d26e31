/*
 * A Gson-filled response for the mix catalog pre-search. It carries the available product filter
 * categories and a product count, and both are read through getters. No constructor is shown, so
 * the values come from deserialization.
 */
package app.search4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MixCatalogPreSearchResponse {

    /**
     * Not final, so Gson can set it; if the key is absent from the JSON it stays null.
     */
    @SerializedName(value = "product_filters")
    private List<ProductFilterCategory> productFilters;

    /**
     * If "product_count" is missing from the JSON, this keeps the int default of 0.
     */
    @SerializedName(value = "product_count")
    private int productCount;

    public final int getProductCount() {
        return this.productCount;
    }

    public final List<ProductFilterCategory> getProductFilters() {
        return this.productFilters;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MixCatalogPreSearchResponse)) return false;

        MixCatalogPreSearchResponse that = (MixCatalogPreSearchResponse) other;

        if (!Intrinsics.areEqual(this.productFilters, that.productFilters)) return false;
        if (this.productCount != that.productCount) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the filter list's hash times 31, plus the count.
        int result = this.productFilters.hashCode();
        result = result * 31 + this.productCount;
        return result;
    }

    @Override
    public String toString() {
        return "MixCatalogPreSearchApiObject(productFilters=" + this.productFilters + ", productCount=" + this.productCount + ')';
    }

}
