/*
 * Holds an order item's quantity settings as an immutable Parcelable value. writeToParcel writes
 * the amount through Java serialization, then a presence flag and the unit's constant name, then
 * exact as 1 or 0, and the CREATOR reads them back in that same order.
 */
package app.orders.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

import measure.UnitOfMeasure;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ordered quantity of an order item: the amount, its unit, and whether the amount is exact or an
 * estimate.
 */
public final class OrderItemSettings implements Parcelable {
    public final BigDecimal amount;
    public final UnitOfMeasure unit;
    public final boolean exact;

    public static final Parcelable.Creator<OrderItemSettings> CREATOR = new Parcelable.Creator<OrderItemSettings>() {
        @Override
        public OrderItemSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Same order as writeToParcel: amount, unit (an int flag, 0 means null, then the
            // constant's name), exact.
            return new OrderItemSettings((BigDecimal) parcel.readSerializable(),
                    parcel.readInt() == 0 ? null : UnitOfMeasure.valueOf(parcel.readString()),
                    parcel.readInt() != 0);
        }

        @Override
        public OrderItemSettings[] newArray(int size) {
            return new OrderItemSettings[size];
        }
    };

    public OrderItemSettings(BigDecimal amount, UnitOfMeasure unit, boolean exact) {
        this.amount = amount;
        this.unit = unit;
        this.exact = exact;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OrderItemSettings)) return false;
        OrderItemSettings other = (OrderItemSettings) obj;
        // BigDecimal.equals also compares scale, so settings with amounts 1.0 and 1.00 are unequal
        // even with the same unit and exact flag.
        return Intrinsics.areEqual(this.amount, other.amount) && this.unit == other.unit && this.exact == other.exact;
    }

    @Override
    public int hashCode() {
        // BigDecimal's hash is scale-sensitive too, which keeps hashCode consistent with equals
        // for amounts like 1.0 and 1.00.
        return Objects.hash(this.amount, this.unit, this.exact);
    }

    @Override
    public String toString() {
        return "OrderItemSettings(amount=" + this.amount + ", unit=" + this.unit + ", exact=" + this.exact + ')';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Serializing the BigDecimal keeps its exact digits and scale across the parcel.
        out.writeSerializable(this.amount);
        if (this.unit == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.unit.name());
        }
        // Encodes the boolean as an int; the reader treats any nonzero value as true.
        out.writeInt(this.exact ? 1 : 0);
    }
}
