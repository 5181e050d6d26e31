/*
 * Parcelable list row that pairs an optional Product2 with the title and description shown for it,
 * a CatalogFilter type, and three mutable flags for selection, last position and enablement. The
 * static create methods derive the texts. The title is the site-matching value if productUtils
 * finds one, otherwise the product description. The description is built from the external id,
 * sales code and classification2, depending on the region and lessSpace. createDefault,
 * createRecent and createUnknown mainly differ in the type they pass to create. isSameContent
 * compares only the product, while equals and hashCode include every field.
 */
package app.orders.request;

import android.os.Parcel;
import android.os.Parcelable;


import app.activity.StringProvider;

import app.catalog.CatalogFilter;

import app.display.MixDisplayHelper;


import app.region.Region;

import site.model.Site;

import kotlin.collections.CollectionsKt;

import app.ssd.CollectionUtilsKt;

import app.text.StringUtils;

import adapters.Entry;

import kotlin.text.StringsKt;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProductListItem implements Entry, additive.ListItem, Parcelable {
    public final String title;
    public final String description;
    public final Product2 product;
    public final CatalogFilter type;
    /**
     * The three flags are mutable yet included in equals and hashCode. Changing one while the item
     * sits in a hash-based collection leaves it stored under its old hash.
     */
    public boolean isSelected;
    public boolean isLast;
    public boolean isEnabled;

    public static final Parcelable.Creator<ProductListItem> CREATOR = new Parcelable.Creator<ProductListItem>() {
        @Override
        public ProductListItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // When its flag is non-zero, the product is read in place by Product2.CREATOR from the
            // same parcel, so its fields sit between the description and the type name.
            return new ProductListItem(parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Product2.CREATOR.createFromParcel(parcel),
                    CatalogFilter.valueOf(parcel.readString()), parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readInt() != 0);
        }

        @Override
        public ProductListItem[] newArray(int size) {
            return new ProductListItem[size];
        }
    };

    public ProductListItem(String title, String description, Product2 product, CatalogFilter type, boolean isSelected, boolean isLast, boolean isEnabled) {
        // Only type is required; title, description and product may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.description = description;
        this.product = product;
        this.type = type;
        this.isSelected = isSelected;
        this.isLast = isLast;
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only the product decides content sameness, so a row whose flags or texts changed still
        // matches the row for the same product.
        return (other instanceof ProductListItem) && Intrinsics.areEqual(this.product, ((ProductListItem) other).product);
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProductListItem)) return false;
        ProductListItem other = (ProductListItem) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.description, other.description)) return false;
        if (!Intrinsics.areEqual(this.product, other.product)) return false;
        if (this.type != other.type) return false;
        if (this.isSelected != other.isSelected) return false;
        if (this.isLast != other.isLast) return false;
        if (this.isEnabled != other.isEnabled) return false;
        return true;
    }

    public int hashCode() {
        int result = (this.title == null ? 0 : this.title.hashCode());
        result = (31 * result) + (this.description == null ? 0 : this.description.hashCode());
        result = (31 * result) + (this.product == null ? 0 : this.product.hashCode());
        result = (31 * result) + this.type.hashCode();
        // At each of the last three steps, true adds 1 and false adds 0.
        result = (31 * result) + (this.isSelected == true ? 1 : 0);
        result = (31 * result) + (this.isLast == true ? 1 : 0);
        result = (31 * result) + (this.isEnabled == true ? 1 : 0);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProductListItem(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", isLast=");
        sb.append(this.isLast);
        sb.append(", isEnabled=");
        return sb.append(this.isEnabled).append(')').toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        out.writeString(this.description);
        if (this.product == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.product.writeToParcel(out, flags);
        }
        // Written by name; the constructor's check means type is never null here.
        out.writeString(this.type.name());
        out.writeInt(this.isSelected ? 1 : 0);
        out.writeInt(this.isLast ? 1 : 0);
        out.writeInt(this.isEnabled ? 1 : 0);
    }

    // Copies the fields flagged in mask from the source item; unflagged fields take the given values.
    public static ProductListItem copy$default(ProductListItem productListItem, String title, String description, Product2 product, CatalogFilter type, boolean isSelected, boolean isLast, boolean isEnabled, int mask) {
        CatalogFilter typeValue = type;
        // Bit weights are 1 title, 2 description, 4 product, 8 type, 16 isSelected, 32 isLast and
        // 64 isEnabled. Example: mask 112 takes the three flags from the source and takes the
        // texts, product and type from the arguments.
        String titleValue = (mask & 1) != 0 ? productListItem.title : title;
        String descriptionValue = (mask & 2) != 0 ? productListItem.description : description;
        Product2 productValue = (mask & 4) != 0 ? productListItem.product : product;
        if ((mask & 8) != 0) {
            typeValue = productListItem.type;
        }
        boolean selectedValue = (mask & 16) != 0 ? productListItem.isSelected : isSelected;
        boolean lastValue = (mask & 32) != 0 ? productListItem.isLast : isLast;
        boolean enabledValue = (mask & 64) != 0 ? productListItem.isEnabled : isEnabled;
        // When bit 8 is clear and no type is given, type is null and this check throws. Example:
        // mask 127 copies all seven fields.
        Intrinsics.checkNotNullParameter(typeValue, "type");
        return new ProductListItem(titleValue, descriptionValue, productValue, typeValue, selectedValue, lastValue, enabledValue);
    }

    public static final ProductListItem createDefault(Region region, Site site, Product2 product, MixDisplayHelper productUtils, StringProvider strings, boolean lessSpace) {
        // Unlike createRecent and createUnknown, this factory rejects a null product before
        // delegating.
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(productUtils, "productUtils");
        Intrinsics.checkNotNullParameter(strings, "strings");
        return create(region, site, product, CatalogFilter.DEFAULT, productUtils, strings, lessSpace);
    }

    public static final ProductListItem create(Region region, Site site, Product2 product, CatalogFilter type, MixDisplayHelper productUtils, StringProvider strings, boolean lessSpace) {
        // getDescriptionOrDefault yields "--" for a null product. createRecent and createUnknown
        // pass product through unchecked.
        String description = getDescriptionOrDefault(product);
        String targetExternalId = getExternalIdOrDefault(product);
        String matchingValue = productUtils.findMatchingItemValue(site, product);
        // Example: with no matching value, the title is the product description, or "--" if that
        // is missing.
        String title = matchingValue == null ? description : matchingValue;
        // A null region counts as not using the European business model.
        boolean isEuropeanBusinessModelRegion = region != null && region.isEuropeanBusinessModelRegion;
        String spacing = " - ";
        if (isEuropeanBusinessModelRegion) {
            // Joins the non-null sales code and classification2 with a newline when lessSpace is
            // set, otherwise with " - "; a limit of -1 means no truncation. Example: salesCode
            // "A1" and classification2 "B" give "A1 - B".
            targetExternalId = CollectionsKt.joinToString(CollectionUtilsKt.listOfNonNull(product.salesCode, product.classification2), lessSpace ? "\n" : spacing, "", "", -1, "...", null);
            // An empty or blank join result falls through to the localized no-mix-code string.
            if (StringsKt.isBlank(targetExternalId)) {
                targetExternalId = null;
            }
            if (targetExternalId == null) {
                targetExternalId = strings.getString(R.string.common_noMixCode);
            }
        } else if (matchingValue != null) {
            StringBuilder sb = new StringBuilder();
            if (lessSpace) {
                sb.append(description);
                sb.append('\n');
                sb.append(targetExternalId);
            } else {
                sb.append(targetExternalId);
                sb.append(spacing);
                sb.append(description);
            }
            targetExternalId = sb.toString();
        }
        // New rows start unselected, not last and enabled.
        return new ProductListItem(title, targetExternalId, product, type, false, false, true);
    }

    public static final ProductListItem createRecent(Region region, Site site, Product2 product, MixDisplayHelper productUtils, StringProvider strings, boolean lessSpace) {
        Intrinsics.checkNotNullParameter(productUtils, "productUtils");
        Intrinsics.checkNotNullParameter(strings, "strings");
        return create(region, site, product, CatalogFilter.RECENT, productUtils, strings, lessSpace);
    }

    public static final ProductListItem createUnknown(Region region, Site site, Product2 product, MixDisplayHelper productUtils, StringProvider strings, boolean lessSpace) {
        Intrinsics.checkNotNullParameter(productUtils, "productUtils");
        Intrinsics.checkNotNullParameter(strings, "strings");
        return create(region, site, product, CatalogFilter.UNKNOWN, productUtils, strings, lessSpace);
    }

    public static final String getExternalIdOrDefault(Product2 product) {
        // A null product, or an external id that StringUtils.isEmpty reports as empty, yields
        // "--".
        return ((product == null || StringUtils.isEmpty(product.externalId)) ? "--" : product.externalId);
    }

    public static final String getDescriptionOrDefault(Product2 product) {
        // A null product, or a null or empty description, yields "--".
        return ((product == null || StringUtils.isEmpty(product.description)) ? "--" : product.description);
    }
}
