/*
 * A single product filter entry, used both in search requests and in pre-search responses. It
 * holds a type, a value and a selectable flag. The constructor's int argument is a defaults mask
 * that can force the flag to false. Equality and hashing cover all three fields.
 */
package app.search4;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProductFilterCategory {

    @SerializedName(value = "type")
    private final String type;

    @SerializedName(value = "value")
    private final String value;

    @SerializedName(value = "is_selectable")
    private final boolean isSelectable;

    /**
     * The int parameter is not stored. It only decides whether the given isSelectable is used or
     * replaced.
     */
    public ProductFilterCategory(String type, String value, boolean isSelectable, int index) {
        // bit 4 of the defaults mask means isSelectable was not given and falls back to false
        isSelectable = ((index & 0x4) != 0) ? false : isSelectable;

        // These checks run after the flag is settled, so a null type or value fails whatever the
        // mask says.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(value, "value");

        this.type = type;
        this.value = value;
        this.isSelectable = isSelectable;
    }

    public final boolean isSelectable() {
        return this.isSelectable;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductFilterCategory)) return false;

        ProductFilterCategory that = (ProductFilterCategory) other;

        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        if (!Intrinsics.areEqual(this.value, that.value)) return false;
        // Two entries with the same type and value but different selectability are not equal.
        if (this.isSelectable != that.isSelectable) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For example, type "a", value "b" and selectable true give 97, then 97×31+98 = 3105, then
        // 3105×31+1 = 96256.
        int result = this.type.hashCode();
        result = result * 31 + this.value.hashCode();
        result = result * 31 + (this.isSelectable ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductFilterCategoryApiObject(type=" + this.type + ", value=" + this.value + ", isSelectable=" + this.isSelectable + ')';
    }

}
