/*
 * Mutable category record whose fields Gson maps from snake_case JSON keys through SerializedName,
 * kept apart from the immutable DvirCategory. Unlike that class it holds its defects as an ordered
 * list of DvirDefectApiObject with no keys. The object is Parcelable with the same layout rules:
 * three strings, a presence int before the flag and its value, then a presence int, a count and
 * each defect's own parcel form. Setters let any field be replaced after construction. Because
 * equals and hashCode read those same fields, a changed instance can be lost inside a hash-based
 * collection that already holds it.
 */
package dvir;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DvirCategoryApiObject implements Parcelable {
    public static final Parcelable.Creator<DvirCategoryApiObject> CREATOR = new DvirCategoryApiObjectCreator();
    /**
     * JSON key default_value; the Java name differs only in case style.
     */
    @SerializedName("default_value")
    private String defaultValue;
    @SerializedName("defects")
    private List<DvirDefectApiObject> defects;
    @SerializedName("id")
    private String id;
    /**
     * Boxed Boolean, so a missing or null is_active key stays null instead of turning into false.
     */
    @SerializedName("is_active")
    private Boolean isActive;
    @SerializedName("translation_key")
    private String translationKey;

    public static final class DvirCategoryApiObjectCreator implements Creator<DvirCategoryApiObject> {
        @Override // android.os.Parcelable.Creator
        public DvirCategoryApiObject createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            Boolean bool;
            if (parcel.readInt() == 0) {
                bool = null;
            } else {
                bool = Boolean.valueOf(parcel.readInt() != 0);
            }
            if (parcel.readInt() == 0) {
                return new DvirCategoryApiObject(readString, readString2, readString3, bool, null);
            }
            int readInt = parcel.readInt();
            // The written count sizes the list. Elements are then read in order with no keys
            // between them, unlike the key-then-value pairs DvirCategory uses.
            ArrayList<DvirDefectApiObject> arrayList = new ArrayList<>(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(DvirDefectApiObject.CREATOR.createFromParcel(parcel));
            }
            return new DvirCategoryApiObject(readString, readString2, readString3, bool, arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public DvirCategoryApiObject[] newArray(int i) {
            return new DvirCategoryApiObject[i];
        }
    }

    public DvirCategoryApiObject() {
        // Delegates to the six-argument constructor, whose int argument is not read, so every
        // field ends up null.
        this(null, null, null, null, null, 31);
    }

    /**
     * Stores the given list reference itself rather than a copy.
     */
    public DvirCategoryApiObject(String str, String str2, String str3, Boolean bool, List<DvirDefectApiObject> list) {
        this.id = str;
        this.translationKey = str2;
        this.defaultValue = str3;
        this.isActive = bool;
        this.defects = list;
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
        if (!(obj instanceof DvirCategoryApiObject)) {
            return false;
        }
        DvirCategoryApiObject dvirCategoryApiObject = (DvirCategoryApiObject) obj;
        if (!Intrinsics.areEqual(this.id, dvirCategoryApiObject.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translationKey, dvirCategoryApiObject.translationKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultValue, dvirCategoryApiObject.defaultValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isActive, dvirCategoryApiObject.isActive)) {
            return false;
        }
        return Intrinsics.areEqual(this.defects, dvirCategoryApiObject.defects);
    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * Hands out the held list itself, so changes the caller makes to it show up in this object and
     * in its equals and hashCode.
     */
    public final List<DvirDefectApiObject> getDefects() {
        return this.defects;
    }

    public final String getId() {
        return this.id;
    }

    public final Boolean getIsActive() {
        return this.isActive;
    }

    public final String getTranslationKey() {
        return this.translationKey;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        int i2 = 0;
        // Each null field contributes 0. The result matches the nested-fold form in DvirCategory:
        // ((((h1*31+h2)*31+h3)*31+h4)*31+h5). With only id set to "a" (hashCode 97), this gives 97
        // * 31^4 = 89581537.
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.translationKey;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.defaultValue;
        int hashCode3 = str3 == null ? 0 : str3.hashCode();
        Boolean bool = this.isActive;
        if (bool != null) {
            i2 = bool.hashCode();
        }
        List<DvirDefectApiObject> list = this.defects;
        if (list != null) {
            i = list.hashCode();
        }
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + i2) * 31) + i;
    }

    public final void setDefaultValue(String str) {
        this.defaultValue = str;
    }

    /**
     * Replacing the list after this object was placed in a hash-based set or map changes its hash
     * and strands it there.
     */
    public final void setDefects(List<DvirDefectApiObject> list) {
        this.defects = list;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setIsActive(Boolean bool) {
        this.isActive = bool;
    }

    public final void setTranslationKey(String str) {
        this.translationKey = str;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DvirCategoryApiObject(id=");
        builder.append((Object) this.id);
        builder.append(", translationKey=");
        builder.append((Object) this.translationKey);
        builder.append(", defaultValue=");
        builder.append((Object) this.defaultValue);
        builder.append(", isActive=");
        builder.append(this.isActive);
        builder.append(", defects=");
        return builder.append(this.defects).append(')').toString();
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
        // Null writes just the marker and stops. Otherwise the marker, the size and each element
        // follow, so the reader relies on the count to know where the list ends.
        List<DvirDefectApiObject> list = this.defects;
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(list.size());
        // Every element must be non-null, because writeToParcel is called on each one directly.
        for (DvirDefectApiObject dvirDefectApiObject : list) {
            dvirDefectApiObject.writeToParcel(parcel, i);
        }
    }

    // Ignores its arguments and leaves every field null.
    public DvirCategoryApiObject(String str, String str2, String str3, Boolean bool, List list, int i) {
        this.id = null;
        this.translationKey = null;
        this.defaultValue = null;
        this.isActive = null;
        this.defects = null;
    }
}
