/*
 * Holds a country entry as an immutable Android Parcelable value made of a resource id, a flag
 * string and a RegionCode. writeToParcel writes an int, a string and the enum name in that order,
 * and CREATOR reads them back in the same order. Both must change together, or a parcel will be
 * read with mismatched fields.
 */
package app.country;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;


public final class Country implements Parcelable {

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // RegionCode.valueOf fails on a name that matches no constant, so only parcels written
            // by writeToParcel below read back correctly.
            return new Country(parcel.readInt(), parcel.readString(), RegionCode.valueOf(parcel.readString()));
        }

        @Override
        public Country[] newArray(int i) {
            return new Country[i];
        }
    };
    public final int countryResId;
    public final String flag;
    public final RegionCode regionCode;

    public Country(int countryResId, String flag, RegionCode regionCode) {
        // Both reference arguments are checked for null before assignment, so every Country has a
        // non-null flag and region code.
        Intrinsics.checkNotNullParameter(flag, "flag");
        Intrinsics.checkNotNullParameter(regionCode, "regionCode");
        this.countryResId = countryResId;
        this.flag = flag;
        this.regionCode = regionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Country)) {
            return false;
        }
        Country country = (Country) obj;
        return this.countryResId == country.countryResId && Intrinsics.areEqual(this.flag, country.flag) && this.regionCode == country.regionCode;
    }

    @Override
    public int hashCode() {
        // Evaluates to (countryResId × 31 + flag.hashCode()) × 31 + regionCode.hashCode(). With id
        // 1 and flag "a", the first part is (31 + 97) × 31 = 3968. The enum hash is
        // identity-based, so the total can differ between runs.
        return this.regionCode.hashCode() + (((this.countryResId * 31 + this.flag.hashCode()) * 31));
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("Country(countryResId=");
        sb2.append(this.countryResId);
        sb2.append(", flag=");
        sb2.append(this.flag);
        sb2.append(", regionCode=");
        sb2.append(this.regionCode);
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.countryResId);
        out.writeString(this.flag);
        // Writes name() rather than countryCode, because OTHER's code is null and UK's code
        // differs from its constant name, and only name() round-trips through valueOf.
        out.writeString(this.regionCode.name());
    }
}
