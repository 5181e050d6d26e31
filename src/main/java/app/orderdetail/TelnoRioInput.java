/*
 * Parcelable value holding an order id, a payload id and an order item id, with equality, hashing
 * and text form over all three. Only payloadId is required; the other two may be null. Parcels
 * carry the three strings in a fixed order that writeToParcel and the Creator must keep in step.
 */
package app.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.StringAppender;
import kotlin.jvm.internal.Intrinsics;

public final class TelnoRioInput implements Parcelable {
    public static final Parcelable.Creator<TelnoRioInput> CREATOR;
    public final String orderId;
    public final String orderItemId;
    public final String payloadId;

    public TelnoRioInput(String str, String payloadId, String str2) {
        // Also applies when unparcelling, so a parcel whose second string is null throws here.
        Intrinsics.checkNotNullParameter(payloadId, "payloadId");
        this.orderId = str;
        this.payloadId = payloadId;
        this.orderItemId = str2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TelnoRioInput)) {
            return false;
        }
        TelnoRioInput telnoRioInput = (TelnoRioInput) obj;
        if (!Intrinsics.areEqual(this.orderId, telnoRioInput.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payloadId, telnoRioInput.payloadId)) {
            return false;
        }
        return Intrinsics.areEqual(this.orderItemId, telnoRioInput.orderItemId);
    }

    @Override
    public int hashCode() {
        String str = this.orderId;
        // This is the usual fold with multiplier 31, and a null counts as 0. With both optional
        // ids null and a payload hash h, the result is 31·h.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        int combined = (hashCode + this.payloadId.hashCode()) * 31;
        String str2 = this.orderItemId;
        return combined + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder("TelnoRioInput(orderId=");
        append.append((Object) this.orderId);
        append.append(", payloadId=");
        append.append(this.payloadId);
        append.append(", orderItemId=");
        return StringAppender.appendAndBuild(append, this.orderItemId, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order orderId, payloadId, orderItemId must match the reads in createFromParcel.
        out.writeString(this.orderId);
        out.writeString(this.payloadId);
        out.writeString(this.orderItemId);
    }

    static {
        final class Creator implements Parcelable.Creator<TelnoRioInput> {
            public TelnoRioInput createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads in the same order as writeToParcel, and the constructor takes the values
                // in that same order.
                return new TelnoRioInput(parcel.readString(), parcel.readString(), parcel.readString());
            }

            public TelnoRioInput[] newArray(int i) {
                return new TelnoRioInput[i];
            }
        }

        CREATOR = new Creator();
    }
}
