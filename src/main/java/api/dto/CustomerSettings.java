/*
 * Immutable single-flag settings value that can travel between Android components as a Parcelable.
 * It is built either directly or from a CustomerSettingsData, which copies slump_modify_allowed
 * into slump. CREATOR restores it by reading the one int that writeToParcel writes.
 */
package api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerSettings implements Parcelable {
    public static final Parcelable.Creator<CustomerSettings> CREATOR;
    public final boolean slump;

    static {
        final class ParcelCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Any nonzero int reads as true; writeToParcel only ever writes 0 or 1.
                return new CustomerSettings(parcel.readInt() != 0);
            }

            @Override
            public Object[] newArray(int size) {
                return new CustomerSettings[size];
            }
        }
        CREATOR = new ParcelCreator();
    }

    public CustomerSettings(boolean slump) {
        this.slump = slump;
    }

    /**
     * Reads the flag from data without a null check, so a null data throws NullPointerException.
     */
    public CustomerSettings(CustomerSettingsData data) {
        boolean slump_modify_allowed = data.slump_modify_allowed;
        slump = slump_modify_allowed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerSettings)) {
            return false;
        }
        CustomerSettings other = (CustomerSettings) o;
        return slump == other.slump;
    }

    @Override
    public int hashCode() {
        int slump = this.slump ? 1 : 0;
        // Yields 1 for true and 0 for false, matching equals, which compares only slump.
        return slump != 0 ? 1 : slump;
    }

    @Override
    public String toString() {
        return new StringBuilder("CustomerSettings(slump=").append(slump).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeInt(slump ? 1 : 0);
    }
}
