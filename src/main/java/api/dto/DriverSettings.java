/*
 * Immutable, parcelable snapshot of seven driver feature settings: six booleans and a nullable
 * network string. Values come either from the full constructor or from a DriverSettingsApiObject,
 * copying each of its getters. They pass between Android components through writeToParcel and
 * CREATOR, which must read the fields in exactly the order they were written. equals, hashCode and
 * toString cover all seven fields.
 */
package api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DriverSettings implements Parcelable {
    public static final Parcelable.Creator<DriverSettings> CREATOR;
    /**
     * All fields are final and public, so callers read them directly and they never change after
     * construction.
     */
    public final boolean zello;
    public final String zelloNetwork;
    public final boolean maps;
    public final boolean showHealthDialog;
    public final boolean dvir;
    public final boolean isFlraOptional;
    public final boolean tourmaline;

    static {
        final class ParcelCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                DriverSettings settings;
                // Java evaluates arguments left to right, so the reads run in parameter order: an
                // int, a string, then five ints, mirroring writeToParcel; reordering either side
                // shifts every later field.
                settings = new DriverSettings(parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
                return settings;
            }

            @Override
            public Object[] newArray(int size) {
                return new DriverSettings[size];
            }
        }
        CREATOR = new ParcelCreator();
    }

    public DriverSettings(boolean zello, String zelloNetwork, boolean maps, boolean showHealthDialog, boolean dvir,
            boolean isFlraOptional, boolean tourmaline) {
        this.zello = zello;
        this.zelloNetwork = zelloNetwork;
        this.maps = maps;
        this.showHealthDialog = showHealthDialog;
        this.dvir = dvir;
        this.isFlraOptional = isFlraOptional;
        this.tourmaline = tourmaline;
    }

    /**
     * Copies the values at construction time, so later setter calls on apiObject do not change
     * this object; a null apiObject throws NullPointerException at the first getter.
     */
    public DriverSettings(DriverSettingsApiObject apiObject) {
        boolean zello = apiObject.getZello();
        String zelloNetwork = apiObject.getZelloNetwork();
        boolean maps = apiObject.getMaps();
        boolean showHealthDialog = apiObject.getShowHealthDialog();
        boolean dvir = apiObject.getDvir();
        boolean isFlraOptional = apiObject.isFlraOptional();
        boolean tourmaline = apiObject.getTourmaline();
        this.zello = zello;
        this.zelloNetwork = zelloNetwork;
        this.maps = maps;
        this.showHealthDialog = showHealthDialog;
        this.dvir = dvir;
        this.isFlraOptional = isFlraOptional;
        this.tourmaline = tourmaline;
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
        if (!(o instanceof DriverSettings)) {
            return false;
        }
        DriverSettings other = (DriverSettings) o;
        if (zello != other.zello) {
            return false;
        }
        // Intrinsics.areEqual treats two null networks as equal and otherwise calls String.equals.
        if (!Intrinsics.areEqual(zelloNetwork, other.zelloNetwork)) {
            return false;
        }
        if (maps != other.maps) {
            return false;
        }
        if (showHealthDialog != other.showHealthDialog) {
            return false;
        }
        if (dvir != other.dvir) {
            return false;
        }
        if (isFlraOptional != other.isFlraOptional) {
            return false;
        }
        return tourmaline == other.tourmaline;
    }

    @Override
    public int hashCode() {
        int zello = this.zello ? 1 : 0;
        int one = 1;
        // Uses a 31-multiplier fold in field order, where each boolean contributes 1 or 0 and a
        // null network contributes 0. Example: zello true, network null and all others false gives
        // 1 multiplied by 31 six times, 887503681. Int arithmetic wraps on overflow.
        int result = (zello != 0 ? 1 : zello) * 31;
        String zelloNetwork = this.zelloNetwork;
        result = (result + (zelloNetwork == null ? 0 : zelloNetwork.hashCode())) * 31;
        int maps = this.maps ? 1 : 0;
        result = (result + (maps != 0 ? 1 : maps)) * 31;
        int showHealthDialog = this.showHealthDialog ? 1 : 0;
        result = (result + (showHealthDialog != 0 ? 1 : showHealthDialog)) * 31;
        int dvir = this.dvir ? 1 : 0;
        result = (result + (dvir != 0 ? 1 : dvir)) * 31;
        int isFlraOptional = this.isFlraOptional ? 1 : 0;
        result = (result + (isFlraOptional != 0 ? 1 : isFlraOptional)) * 31;
        int tourmaline = this.tourmaline ? 1 : 0;
        // The last field is added without a trailing multiplication.
        return result + (tourmaline == 0 ? tourmaline : one);
    }

    @Override
    public String toString() {
        return new StringBuilder("DriverSettings(zello=").append(zello).append(", zelloNetwork=")
                .append((Object) zelloNetwork).append(", maps=").append(maps).append(", showHealthDialog=")
                .append(showHealthDialog).append(", dvir=").append(dvir).append(", isFlraOptional=")
                .append(isFlraOptional).append(", tourmaline=").append(tourmaline).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // Booleans go out as 1 or 0 ints in declaration order, and CREATOR reads them back in the
        // same order.
        dest.writeInt(zello ? 1 : 0);
        // Parcel.writeString accepts null, and readString in CREATOR hands it back as null.
        dest.writeString(zelloNetwork);
        dest.writeInt(maps ? 1 : 0);
        dest.writeInt(showHealthDialog ? 1 : 0);
        dest.writeInt(dvir ? 1 : 0);
        dest.writeInt(isFlraOptional ? 1 : 0);
        dest.writeInt(tourmaline ? 1 : 0);
    }
}
