/*
 * Parcelable wrapper around one non-null access id, built either directly or from a PayloadAccess
 * API object's access_id. It travels in a parcel as that single string and is read back by
 * CREATOR, and equality, hashing and the text form all depend only on the id.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.cart.PayloadAccess;

import kotlin.jvm.internal.Intrinsics;

public final class ReportAccess implements Parcelable {
    public static final Parcelable.Creator<ReportAccess> CREATOR;
    public final String accessId;

    public ReportAccess(String accessId) {
        Intrinsics.checkNotNullParameter(accessId, "accessId");
        this.accessId = accessId;
    }

    /**
     * Copies access_id from the API object; a null value throws at once instead of producing an
     * access with no id.
     */
    public ReportAccess(PayloadAccess apiObject) {
        Intrinsics.checkNotNullParameter(apiObject, "apiObject");
        String str = apiObject.access_id;
        Intrinsics.checkNotNullExpressionValue(str, "apiObject.access_id");
        this.accessId = str;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are carried, so the contents flags are 0.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportAccess)) {
            return false;
        }
        ReportAccess reportAccess = (ReportAccess) obj;
        return Intrinsics.areEqual(this.accessId, reportAccess.accessId);
    }

    @Override
    public int hashCode() {
        return this.accessId.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ReportAccess(accessId=").append(this.accessId).append(')').toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.accessId);
    }

    static {
        final class ReportAccessCreator implements Parcelable.Creator {
            @Override // android.os.Parcelable.Creator
            public ReportAccess createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the single string that writeToParcel wrote; if the parcel yields null, the
                // constructor's null check throws.
                return new ReportAccess(parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public ReportAccess[] newArray(int size) {
                return new ReportAccess[size];
            }
        }
        CREATOR = new ReportAccessCreator();
    }
}
