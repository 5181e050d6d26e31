/*
 * A saved address for a job site, made Parcelable with value equality over all seven fields. It
 * holds an optional place id, a local row id, a last-used time, the address model and optional
 * coordinates. Boxed numeric fields go into the parcel as a 0/1 presence int, followed by the
 * value only when present. Strings, the Serializable date and the Parcelable address are written
 * directly. createFromParcel reads in exactly the order writeToParcel writes, so any field change
 * must be mirrored in both.
 */
package app.address2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import site.model.Address;

import kotlin.jvm.internal.Intrinsics;

public final class LocalAddress implements Parcelable {
    public String googleId;
    /**
     * Boxed so it can be null; parceled behind a presence flag.
     */
    public Integer localId;
    public String jobSiteId;
    /**
     * Goes through the parcel as a Serializable object.
     */
    public Date lastUsed;
    public Address address;
    /**
     * The coordinates are final while the other fields stay mutable; both coordinates are nullable
     * and flag-prefixed in the parcel.
     */
    public final Double latitude;
    public final Double longitude;
    public static final Creator<LocalAddress> CREATOR = new LocalAddressCreator();

    public LocalAddress(String googleId, Integer localId, String jobSiteId, Date lastUsed, Address address, Double latitude, Double longitude) {
        this.googleId = googleId;
        this.localId = localId;
        this.jobSiteId = jobSiteId;
        this.lastUsed = lastUsed;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Compares all seven fields in declaration order with null-tolerant equality, stopping at the
     * first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocalAddress)) {
            return false;
        } else {
            LocalAddress that = (LocalAddress) other;
            if (!Intrinsics.areEqual(this.googleId, that.googleId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.localId, that.localId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.jobSiteId, that.jobSiteId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastUsed, that.lastUsed)) {
                return false;
            } else if (!Intrinsics.areEqual(this.address, that.address)) {
                return false;
            } else if (!Intrinsics.areEqual(this.latitude, that.latitude)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.longitude, that.longitude);
            }
        }
    }

    /**
     * Folds the fields as ((((((g*31+l)*31+j)*31+d)*31+a)*31+lat)*31+lon), using 0 for each null
     * field. All fields null gives 0; only localId 1 set gives 1 * 31^5 = 28629151.
     */
    public int hashCode() {
        String googleId = this.googleId;
        int longitudeHash = 0;
        int result = (googleId != null ? googleId.hashCode() : 0) * 31;
        Integer localId = this.localId;
        result = (result + (localId != null ? localId.hashCode() : 0)) * 31;
        String jobSiteId = this.jobSiteId;
        result = (result + (jobSiteId != null ? jobSiteId.hashCode() : 0)) * 31;
        Date lastUsed = this.lastUsed;
        result = (result + (lastUsed != null ? lastUsed.hashCode() : 0)) * 31;
        Address address = this.address;
        result = (result + (address != null ? address.hashCode() : 0)) * 31;
        Double latitude = this.latitude;
        result = (result + (latitude != null ? latitude.hashCode() : 0)) * 31;
        Double longitude = this.longitude;
        if (longitude != null) {
            longitudeHash = longitude.hashCode();
        }

        return result + longitudeHash;
    }

    public String toString() {
        return "LocalAddress(googleId=" + this.googleId + ", localId=" + this.localId + ", jobSiteId=" + this.jobSiteId + ", lastUsed=" + this.lastUsed + ", address=" + this.address + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ')';
    }

    public int describeContents() {
        return 0;
    }

    private static final class LocalAddressCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow the write order: string,
            // flag plus int, string, serializable, parcelable, flag plus double, flag plus double.
            // A 0 flag skips its value. LocalAddress's class loader is used to load the Address
            // class.
            return new LocalAddress(parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString(), (Date) parcel.readSerializable(), (Address) parcel.readParcelable(LocalAddress.class.getClassLoader()), parcel.readInt() == 0 ? null : parcel.readDouble(), parcel.readInt() == 0 ? null : parcel.readDouble());
        }

        public Object[] newArray(int size) {
            return new LocalAddress[size];
        }
    }

    /**
     * Write order must match the creator's read order field for field.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.googleId);
        Integer localId = this.localId;
        if (localId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(localId);
        }

        out.writeString(this.jobSiteId);
        out.writeSerializable(this.lastUsed);
        out.writeParcelable(this.address, flags);
        // One variable serves latitude and then longitude, each with the same flag-then-value
        // scheme.
        Double coordinate = this.latitude;
        if (coordinate == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(coordinate);
        }

        coordinate = this.longitude;
        if (coordinate == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(coordinate);
        }

    }
}
