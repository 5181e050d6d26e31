/*
 * Immutable defect record: an id, translation key, default value, nullable active flag, nullable
 * Severity and the id of its category. It is Parcelable, and DvirCategory writes and reads it as
 * the value side of its defect map. The field order in the parcel is id, translation key, default
 * value, the flag, the severity and the category id. Nullable Boolean and enum fields are preceded
 * by a presence int, while strings rely on Parcel's own handling of null. equals compares all six
 * fields, and compares severity by identity because it is an enum.
 */
package dvir;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.StringAppender;

import app.region.Severity;

import kotlin.jvm.internal.Intrinsics;

public final class DvirDefect implements Parcelable {
    public static final Parcelable.Creator<DvirDefect> CREATOR = new DvirDefectCreator();
    public final String categoryId;
    public final String defaultValue;
    public final String id;
    public final Boolean isActive;
    public final Severity severity;
    public final String translationKey;

    public static final class DvirDefectCreator implements Creator<DvirDefect> {
        @Override // android.os.Parcelable.Creator
        public DvirDefect createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the parcel reads happen in the order
            // written here, which matches writeToParcel. Severity.valueOf throws
            // IllegalArgumentException if the stored name has no matching constant.
            return new DvirDefect(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Severity.valueOf(parcel.readString()), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public DvirDefect[] newArray(int i) {
            return new DvirDefect[i];
        }
    }

    public DvirDefect() {
        this(null, null, null, null, null, null);
    }

    public DvirDefect(String str, String str2, String str3, Boolean bool, Severity severity2, String str4) {
        this.id = str;
        this.translationKey = str2;
        this.defaultValue = str3;
        this.isActive = bool;
        this.severity = severity2;
        this.categoryId = str4;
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
        if (!(obj instanceof DvirDefect)) {
            return false;
        }
        DvirDefect dvirDefect = (DvirDefect) obj;
        if (!Intrinsics.areEqual(this.id, dvirDefect.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translationKey, dvirDefect.translationKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultValue, dvirDefect.defaultValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isActive, dvirDefect.isActive)) {
            return false;
        }
        // Enum constants are singletons, so identity comparison is enough, and it also treats two
        // nulls as equal.
        if (this.severity != dvirDefect.severity) {
            return false;
        }
        return Intrinsics.areEqual(this.categoryId, dvirDefect.categoryId);
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        int i2 = 0;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.translationKey;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.defaultValue;
        int hashCode3 = str3 == null ? 0 : str3.hashCode();
        Boolean bool = this.isActive;
        int hashCode4 = bool == null ? 0 : bool.hashCode();
        Severity severity2 = this.severity;
        if (severity2 != null) {
            i2 = severity2.hashCode();
        }
        String str4 = this.categoryId;
        if (str4 != null) {
            i = str4.hashCode();
        }
        // Six-field 31-multiplier fold with null as 0, in the same layout as the other records
        // here, with categoryId as the last term.
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + i2) * 31) + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DvirDefect(id=");
        builder.append((Object) this.id);
        builder.append(", translationKey=");
        builder.append((Object) this.translationKey);
        builder.append(", defaultValue=");
        builder.append((Object) this.defaultValue);
        builder.append(", isActive=");
        builder.append(this.isActive);
        builder.append(", severity=");
        builder.append(this.severity);
        builder.append(", categoryId=");
        return StringAppender.appendAndBuild(builder, this.categoryId, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.translationKey);
        parcel.writeString(this.defaultValue);
        if (this.isActive == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.isActive.booleanValue() ? 1 : 0);
        }
        // The severity is stored by its constant name, so renaming a constant between writing and
        // reading makes the creator's valueOf fail.
        if (this.severity == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(this.severity.name());
        }
        // Written last with no presence marker, because writeString already encodes null and
        // readString returns it.
        parcel.writeString(this.categoryId);
    }
}
