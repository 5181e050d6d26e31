package app.productfilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * A ProductFilterCategoryOption represents an option to be filtered/re-included from a
 * ProductFilterCategory.
 *
 */
public final class ProductFilterCategoryOption {
    /** Title property for the option | the title that will be displayed for the option */
    public final String item;
    /** Property for if an option can be selected | true if the option can be selected, false
     * otherwise */
    public final boolean isSelectable;

    /**
     * Creates a new instance.
     *
     * @param item Title to display for the option.
     * @param isSelectable True if the option is selectable, false otherwise.
     */
    public ProductFilterCategoryOption(final String item, final boolean isSelectable) {
        // item is checked before assignment, and hashCode calls item.hashCode() directly.
        Intrinsics.checkNotNullParameter(item, "item");

        this.item = item;
        this.isSelectable = isSelectable;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductFilterCategoryOption)) return false;

        final ProductFilterCategoryOption that = (ProductFilterCategoryOption) other;
        if (!Intrinsics.areEqual(this.item, that.item)) return false;
        // Two options with the same title but different selectability are not equal.
        if (this.isSelectable != that.isSelectable) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.item.hashCode();
        // A selectable option adds 1 and a non-selectable one adds 0. Example: an item hash of 10
        // gives 311 when selectable and 310 when not.
        result = result * 31 + (this.isSelectable ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductFilterCategoryOption(item=" + this.item + ", isSelectable=" + this.isSelectable + ')';
    }
}
