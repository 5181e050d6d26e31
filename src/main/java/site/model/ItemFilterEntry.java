/*
 * Parcelable value with four nullable parts. writeToParcel writes, in this order, the item id, a
 * presence int, the product only when it is present, then the plant id and the description.
 * CREATOR reads that same sequence back. The two must stay in step, because a parcel carries no
 * field names.
 */
package site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.orders.request.Product2;

/**
 * A product associated with a site: the item id, the product itself (null when the API sent no
 * item), the shipping plant and the customer's own description.
 */
public final class ItemFilterEntry implements Parcelable {
    @Nullable
    public final String itemId;

    @Nullable
    public final Product2 product;

    @Nullable
    public final String shippingPlantId;

    @Nullable
    public final String customerDescription;

    public ItemFilterEntry(@Nullable final String itemId, @Nullable final Product2 product,
            @Nullable final String shippingPlantId, @Nullable final String customerDescription) {
        this.itemId = itemId;
        this.product = product;
        this.shippingPlantId = shippingPlantId;
        this.customerDescription = customerDescription;
    }

    // --- Parcelable Implementation
    // -------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel out, final int flags) {
        out.writeString(itemId);
        // 0 means no product, anything else means a product follows.
        if (product == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The product is written inline with the same flags and read back through
            // Product2.CREATOR.
            product.writeToParcel(out, flags);
        }
        out.writeString(shippingPlantId);
        out.writeString(customerDescription);
    }

    @NonNull
    public static final Creator<ItemFilterEntry> CREATOR = new Creator<>() {
        @Override
        public ItemFilterEntry createFromParcel(final Parcel parcel) {
            final var itemId = parcel.readString();
            // Any non-zero int counts as present, so the reader accepts more than the 1 the writer
            // sends.
            final var product = parcel.readInt() == 0 ? null : Product2.CREATOR.createFromParcel(parcel);
            // The two readString calls evaluate left to right. The first fills shippingPlantId and
            // the second customerDescription, matching the write order.
            return new ItemFilterEntry(itemId, product, parcel.readString(), parcel.readString());
        }

        @Override
        public ItemFilterEntry[] newArray(final int size) {
            // Only allocates the array; every slot stays null until it is filled.
            return new ItemFilterEntry[size];
        }
    };
}
