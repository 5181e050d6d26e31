/*
 * Immutable category record: an id, translation key, default value, a nullable active flag and a
 * nullable map of DvirDefect keyed by string, made Parcelable so Android can pass it between
 * components. writeToParcel and the nested creator must stay in lockstep. They use the same field
 * order, and each nullable flag or map is preceded by a presence int. For the map, that int is
 * followed by a count and then, for each entry, its key and the defect's own parcel form, which
 * DvirDefect.CREATOR reads back. equals and hashCode cover all five fields and treat two nulls as
 * equal.
 */
package dvir;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DvirCategory implements Parcelable {
    public static final Parcelable.Creator<DvirCategory> CREATOR = new DvirCategoryCreator();
    public final String id;
    public final String translationKey;
    public final String defaultValue;
    public final Boolean isActive;
    /**
     * The creator rebuilds this as a LinkedHashMap, so entries come back in the order the writer's
     * iteration produced them.
     */
    public final Map<String, DvirDefect> defects;

    public static final class DvirCategoryCreator implements Creator<DvirCategory> {
        @Override // android.os.Parcelable.Creator
        public DvirCategory createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            Boolean bool;
            // Presence int 0 means null and no second int is read; otherwise the next int is the
            // flag, where any nonzero value is true. For example, ints 1 then 0 give FALSE, and a
            // lone 0 gives null.
            if (parcel.readInt() == 0) {
                bool = null;
            } else {
                bool = Boolean.valueOf(parcel.readInt() != 0);
            }
            // A null map was written as a single 0, so it comes back null. An empty map was
            // written as 1 then 0 and comes back as an empty LinkedHashMap, not null.
            if (parcel.readInt() == 0) {
                return new DvirCategory(readString, readString2, readString3, bool, null);
            }
            int readInt = parcel.readInt();
            // The written count sizes the map up front; a negative count from a corrupt parcel
            // makes LinkedHashMap throw IllegalArgumentException.
            LinkedHashMap<String, DvirDefect> linkedHashMap = new LinkedHashMap<>(readInt);
            for (int i = 0; i != readInt; i++) {
                String readString4 = parcel.readString();
                // The key is read before its defect because writeToParcel writes the key first;
                // swapping either side would misalign every later read.
                linkedHashMap.put(readString4, DvirDefect.CREATOR.createFromParcel(parcel));
            }
            return new DvirCategory(readString, readString2, readString3, bool, linkedHashMap);
        }

        @Override // android.os.Parcelable.Creator
        public DvirCategory[] newArray(int i) {
            return new DvirCategory[i];
        }
    }

    /**
     * Every field stays null, including the map, so callers must handle null defects rather than
     * expect an empty map.
     */
    public DvirCategory() {
        this(null, null, null, null, null);
    }

    public DvirCategory(String str, String str2, String str3, Boolean bool, Map<String, DvirDefect> map) {
        this.id = str;
        this.translationKey = str2;
        this.defaultValue = str3;
        this.isActive = bool;
        this.defects = map;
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
        if (!(obj instanceof DvirCategory)) {
            return false;
        }
        DvirCategory dvirCategory = (DvirCategory) obj;
        if (!Intrinsics.areEqual(this.id, dvirCategory.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translationKey, dvirCategory.translationKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultValue, dvirCategory.defaultValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isActive, dvirCategory.isActive)) {
            return false;
        }
        return Intrinsics.areEqual(this.defects, dvirCategory.defects);
    }

    @Override
    public int hashCode() {
        String str = this.id;
        // Standard 31-multiplier fold over the five fields, with null contributing 0, so an
        // instance built by the no-arg constructor hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.translationKey;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.defaultValue;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Boolean bool = this.isActive;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Map<String, DvirDefect> map = this.defects;
        return hashCode4 + (map != null ? map.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DvirCategory(id=");
        builder.append((Object) this.id);
        builder.append(", translationKey=");
        builder.append((Object) this.translationKey);
        builder.append(", defaultValue=");
        builder.append((Object) this.defaultValue);
        builder.append(", isActive=");
        builder.append(this.isActive);
        builder.append(", defects=");
        builder.append(this.defects);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.translationKey);
        parcel.writeString(this.defaultValue);
        // Writes a presence marker first so the reader can tell null apart from false.
        if (this.isActive == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.isActive.booleanValue() ? 1 : 0);
        }
        Map<String, DvirDefect> map = this.defects;
        // Returns straight after the marker, so nothing follows it in the parcel for this object.
        if (map == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(map.size());
        for (Map.Entry<String, DvirDefect> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            // The same flags are handed on so each nested defect is written under the caller's
            // parcel options.
            entry.getValue().writeToParcel(parcel, i);
        }
    }
}
