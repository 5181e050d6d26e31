/*
 * Holds one additive of an order item as an immutable value and carries it between Android
 * components as a Parcelable. writeToParcel and the CREATOR share one field order: id, quantity, a
 * presence flag followed by the unit's constant name, productId, then a presence flag followed by
 * the product written by its own writeToParcel. A change to either side must be mirrored in the
 * other, or every later read goes out of step.
 */
package app.orders.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import measure.UnitOfMeasure;

import kotlin.jvm.internal.Intrinsics;

/**
 * An additive ordered with an order item: its own id, the quantity as entered, the unit, and the
 * product it stands for (by id and, when known, as the product itself).
 */
public final class OrderItemAddition implements Parcelable {
    public final String id;
    public final String quantity;
    public final UnitOfMeasure uom;
    public final String productId;
    public final Product2 product;

    public static final Parcelable.Creator<OrderItemAddition> CREATOR = new Parcelable.Creator<OrderItemAddition>() {
        @Override
        public OrderItemAddition createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Same order as writeToParcel. The unit and the product are each preceded by an int
            // flag, 0 meaning null.
            return new OrderItemAddition(parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : UnitOfMeasure.valueOf(parcel.readString()),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Product2.CREATOR.createFromParcel(parcel));
        }

        @Override
        public OrderItemAddition[] newArray(int size) {
            return new OrderItemAddition[size];
        }
    };

    public OrderItemAddition(String id, String quantity, UnitOfMeasure uom, String productId, Product2 product) {
        this.id = id;
        this.quantity = quantity;
        this.uom = uom;
        this.productId = productId;
        this.product = product;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OrderItemAddition)) return false;
        OrderItemAddition other = (OrderItemAddition) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a copy restored from a parcel with the
        // same null unit or product still equals the original.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.quantity, other.quantity)
                && this.uom == other.uom && Intrinsics.areEqual(this.productId, other.productId)
                && Intrinsics.areEqual(this.product, other.product);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal additions always get equal
        // hashes.
        return Objects.hash(this.id, this.quantity, this.uom, this.productId, this.product);
    }

    @Override
    public String toString() {
        return "OrderItemAddition(id=" + this.id + ", quantity=" + this.quantity + ", uom=" + this.uom
                + ", productId=" + this.productId + ", product=" + this.product + ')';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.quantity);
        // A null unit is written as flag 0 with no string after it, so the reader must test the
        // flag before reading a name; a present unit is written as 1 followed by its name.
        if (this.uom == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.uom.name());
        }
        out.writeString(this.productId);
        // The product is written inline right after its flag, so the reader hands the same parcel
        // to Product2.CREATOR at exactly this point.
        if (this.product == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.product.writeToParcel(out, flags);
        }
    }
}
