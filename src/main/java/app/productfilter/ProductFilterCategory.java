package app.productfilter;

import app.search4.MixProperty;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A ProductFilterCategory that represent a filterable category of products.
 *
 */
public final class ProductFilterCategory {
    /** | product filter category that this object represents */
    public final MixProperty type;
    /** | List of options for selection/deselecttion */
    public final List<ProductFilterCategoryOption> options;

    /**
     * Creates a new instance.
     *
     * @param type the product filter category this object represents.
     * @param options List of options for the category this object represents.
     */
    public ProductFilterCategory(
            final MixProperty type, final List<ProductFilterCategoryOption> options) {
        this.type = type;
        this.options = options;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductFilterCategory)) return false;

        final ProductFilterCategory that = (ProductFilterCategory) other;
        // The type is compared by reference, not equals(). Options are compared as lists, so the
        // same options in another order are unequal.
        if (this.type != that.type) return false;
        if (!Intrinsics.areEqual(this.options, that.options)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This uses the same two fields as equals. Example: a type hash of 3 and an options hash
        // of 4 give 3 * 31 + 4 = 97.
        int result = this.type.hashCode();
        result = result * 31 + this.options.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ProductFilterCategory(type=" + this.type + ", options=" + this.options + ')';
    }
}
