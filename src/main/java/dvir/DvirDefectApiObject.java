/*
 * Mutable defect record that Gson fills from JSON keys through SerializedName, the wire-side
 * counterpart of DvirDefect without a category id. It is Parcelable, laid out as three strings, a
 * presence int before the active flag's value and a presence int before the severity's constant
 * name. The creator reads these back in exactly that order. equals and hashCode cover the same
 * five fields, compare severity by identity and treat nulls as equal. Setters allow any field to
 * change, which also changes equality and hashing for an instance already stored in a hash-based
 * collection.
 */
package dvir;

import android.os.Parcel;
import android.os.Parcelable;

import app.region.Severity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DvirDefectApiObject implements Parcelable {
    public static final Parcelable.Creator<DvirDefectApiObject> CREATOR = new DvirDefectApiObjectCreator();
    @SerializedName("default_value")
    private String defaultValue;
    @SerializedName("id")
    private String id;
    @SerializedName("is_active")
    private Boolean isActive;
    /**
     * Holds a Severity enum mapped from the JSON severity key; it is null when the key is absent.
     */
    @SerializedName("severity")
    private Severity severity;
    @SerializedName("translation_key")
    private String translationKey;

    public static final class DvirDefectApiObjectCreator implements Creator<DvirDefectApiObject> {
        @Override // android.os.Parcelable.Creator
        public DvirDefectApiObject createFromParcel(Parcel parcel) {
            Boolean bool;
            Severity severity2;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            // Presence int 0 means null, and then no value int follows; otherwise a nonzero second
            // int means true. For example, 1 then 5 gives TRUE.
            if (parcel.readInt() == 0) {
                bool = null;
            } else {
                bool = Boolean.valueOf(parcel.readInt() != 0);
            }
            // Severity is read by constant name; a name that Severity does not declare makes
            // valueOf throw IllegalArgumentException.
            if (parcel.readInt() == 0) {
                severity2 = null;
            } else {
                severity2 = Severity.valueOf(parcel.readString());
            }
            return new DvirDefectApiObject(readString, readString2, readString3, bool, severity2);
        }

        @Override // android.os.Parcelable.Creator
        public DvirDefectApiObject[] newArray(int i) {
            return new DvirDefectApiObject[i];
        }
    }

    public DvirDefectApiObject() {
        // Goes through the six-argument constructor, which reads none of its arguments, so all
        // five fields start null.
        this(null, null, null, null, null, 31);
    }

    public DvirDefectApiObject(String str, String str2, String str3, Boolean bool, Severity severity2) {
        this.id = str;
        this.translationKey = str2;
        this.defaultValue = str3;
        this.isActive = bool;
        this.severity = severity2;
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
        if (!(obj instanceof DvirDefectApiObject)) {
            return false;
        }
        DvirDefectApiObject dvirDefectApiObject = (DvirDefectApiObject) obj;
        if (!Intrinsics.areEqual(this.id, dvirDefectApiObject.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translationKey, dvirDefectApiObject.translationKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultValue, dvirDefectApiObject.defaultValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isActive, dvirDefectApiObject.isActive)) {
            return false;
        }
        // Identity comparison is enough for an enum and also makes null equal to null.
        return this.severity == dvirDefectApiObject.severity;
    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    public final String getId() {
        return this.id;
    }

    public final Severity getSeverity() {
        return this.severity;
    }

    public final String getTranslationKey() {
        return this.translationKey;
    }

    public final Boolean getIsActive() {
        return this.isActive;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        // Fold is ((((h1*31+h2)*31+h3)*31+h4)*31)+h5, with null as 0. If only severity is set, the
        // result is just that constant's hashCode, because the earlier terms are all 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.translationKey;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.defaultValue;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Boolean bool = this.isActive;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Severity severity2 = this.severity;
        if (severity2 != null) {
            i = severity2.hashCode();
        }
        return hashCode4 + i;
    }

    public final void setDefaultValue(String str) {
        this.defaultValue = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setIsActive(Boolean bool) {
        this.isActive = bool;
    }

    /**
     * Changing severity after an instance is placed in a hash-based collection changes its hash
     * and equality there.
     */
    public final void setSeverity(Severity severity2) {
        this.severity = severity2;
    }

    public final void setTranslationKey(String str) {
        this.translationKey = str;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DvirDefectApiObject(id=");
        builder.append((Object) this.id);
        builder.append(", translationKey=");
        builder.append((Object) this.translationKey);
        builder.append(", defaultValue=");
        builder.append((Object) this.defaultValue);
        builder.append(", isActive=");
        builder.append(this.isActive);
        builder.append(", severity=");
        builder.append(this.severity);
        builder.append(')');
        return builder.toString();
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
        // A null severity ends the parcel after the marker. The creator then reads no string, so
        // both sides consume the same number of items.
        if (this.severity == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeString(this.severity.name());
    }

    // Ignores its arguments and leaves every field null.
    public DvirDefectApiObject(String str, String str2, String str3, Boolean bool, Severity severity2, int i) {
        this.id = null;
        this.translationKey = null;
        this.defaultValue = null;
        this.isActive = null;
        this.severity = null;
    }
}
