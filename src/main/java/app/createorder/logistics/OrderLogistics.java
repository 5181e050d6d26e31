/*
 * Immutable, parcelable snapshot of an order's logistics: job site, address, purchase order, date
 * and reserved flag. writeToParcel and createFromParcel must keep the same field order. Nullable
 * address and Boolean values carry a leading presence int. equals and hashCode compare all five
 * fields null-safely, so two snapshots with equal values match.
 */
package app.createorder.logistics;

import android.os.Parcel;
import android.os.Parcelable;

import app.address2.LocalAddress;
import site.model.Site;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDate;

public final class OrderLogistics implements Parcelable {

    public static final Parcelable.Creator<OrderLogistics> CREATOR = new Parcelable.Creator<OrderLogistics>() {
        @Override
        public OrderLogistics createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Fields are read in the exact order writeToParcel wrote them; any reordering corrupts
            // every later field.
            return new OrderLogistics(in.readParcelable(OrderLogistics.class.getClassLoader()),
                    (LocalAddress) (in.readInt() == 0 ? null : LocalAddress.CREATOR.createFromParcel(in)),
                    in.readString(),
                    (LocalDate) in.readSerializable(),
                    in.readInt() == 0 ? null : in.readInt() != 0);
        }

        @Override
        public OrderLogistics[] newArray(int size) {
            return new OrderLogistics[size];
        }
    };

    public final Site jobSite;
    public final LocalAddress address;
    public final String purchaseOrder;
    public final LocalDate date;
    /**
     * Nullable so that "not set" stays distinct from false.
     */
    public final Boolean isReservedOrder;

    public OrderLogistics(Site jobSite, LocalAddress address, String purchaseOrder, LocalDate date, Boolean isReservedOrder) {
        this.jobSite = jobSite;
        this.address = address;
        this.purchaseOrder = purchaseOrder;
        this.date = date;
        this.isReservedOrder = isReservedOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Every field is compared with Intrinsics.areEqual, which treats two nulls as equal.
        if (this == other) return true;
        if (!(other instanceof OrderLogistics)) return false;
        OrderLogistics orderLogistics = (OrderLogistics) other;
        if (!Intrinsics.areEqual(jobSite, orderLogistics.jobSite)) return false;
        if (!Intrinsics.areEqual(address, orderLogistics.address)) return false;
        if (!Intrinsics.areEqual(purchaseOrder, orderLogistics.purchaseOrder)) return false;
        if (!Intrinsics.areEqual(date, orderLogistics.date)) return false;
        return Intrinsics.areEqual(isReservedOrder, orderLogistics.isReservedOrder);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = jobSite == null ? 0 : jobSite.hashCode();
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0, so
        // equal snapshots hash the same.
        result = result * 31 + (address == null ? 0 : address.hashCode());
        result = result * 31 + (purchaseOrder == null ? 0 : purchaseOrder.hashCode());
        result = result * 31 + (date == null ? 0 : date.hashCode());
        result = result * 31 + (isReservedOrder == null ? 0 : isReservedOrder.hashCode());
        return result;
    }

    @Override public String toString() {
        return "OrderLogistics(jobSite=" + jobSite + ", address=" + address + ", purchaseOrder=" + purchaseOrder + ", date=" + date + ", isReservedOrder=" + isReservedOrder + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The job site is written with writeParcelable and read back with readParcelable under
        // this class's class loader.
        out.writeParcelable(jobSite, flags);
        if (address == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            address.writeToParcel(out, flags);
        }
        out.writeString(purchaseOrder);
        // The date travels as a Serializable and is cast back to LocalDate on read.
        out.writeSerializable(date);
        if (isReservedOrder == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isReservedOrder ? 1 : 0);
        }
    }
}
