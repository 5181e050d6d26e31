package app.productfilter;

import app.search4.MixProperty;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * A MixCatalogPreSearch it a model for product filter MixCatalog.
 *
 */
public final class MixCatalogPreSearch {
    /** | cataloge for the pre search */
    public final Map<MixProperty, ProductFilterCategory> catalog;
    /** | number of products found for the selected items */
    public final int productCount;

    /**
     * Creates a new instance.
     *
     * @param catalog Catalog of all search categories.
     * @param productCount Product count for the selected properties.
     */
    public MixCatalogPreSearch(
            final Map<MixProperty, ProductFilterCategory> catalog, final int productCount) {
        this.catalog = catalog;
        this.productCount = productCount;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof MixCatalogPreSearch)) return false;

        final MixCatalogPreSearch that = (MixCatalogPreSearch) other;
        // Catalogs are compared by content and counts exactly, matching the two fields hashCode
        // uses, so equal instances hash alike.
        if (!Intrinsics.areEqual(this.catalog, that.catalog)) return false;
        if (this.productCount != that.productCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null catalog throws here. Example: a catalog hash of 2 and a productCount of 5 give 2
        // * 31 + 5 = 67.
        int result = this.catalog.hashCode();
        result = result * 31 + this.productCount;
        return result;
    }

    @Override
    public String toString() {
        return "MixCatalogPreSearch(catalog=" + this.catalog + ", productCount=" + this.productCount + ')';
    }
}
