/*
 * Parcelable, Gson-mapped value that names a pour element by a key, a translation key and a
 * default value, all three required to be non-null. The constructor enforces that rule.
 * writeToParcel writes the strings in a fixed order and the nested creator reads them back in the
 * same order, so the two must change together.
 */
package app.order.api;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PourElementApiObject implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<PourElementApiObject> CREATOR = new PourElementCreator();
    @SerializedName("default_value")
    private final String defaultValue;
    @SerializedName("key")
    private final String key;
    @SerializedName("translation_key")
    private final String translationKey;

    public static final class PourElementCreator implements Creator<PourElementApiObject> {
        @Override // android.os.Parcelable.Creator
        public PourElementApiObject createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads key, translationKey and defaultValue in the order writeToParcel wrote them; if
            // a string reads back as null, the constructor's checks reject it.
            return new PourElementApiObject(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public PourElementApiObject[] newArray(int size) {
            return new PourElementApiObject[size];
        }
    }

    public PourElementApiObject(String key, String translationKey, String defaultValue) {
        // Each check throws on null, which is what lets hashCode below dereference all three
        // fields without guards.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(translationKey, "translationKey");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.key = key;
        this.translationKey = translationKey;
        this.defaultValue = defaultValue;
    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getTranslationKey() {
        return this.translationKey;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PourElementApiObject)) {
            return false;
        }
        PourElementApiObject pourElementApiObject = (PourElementApiObject) other;
        if (!Intrinsics.areEqual(this.key, pourElementApiObject.key) || !Intrinsics.areEqual(this.translationKey, pourElementApiObject.translationKey) || !Intrinsics.areEqual(this.defaultValue, pourElementApiObject.defaultValue)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes (key*31 + translationKey)*31 + defaultValue; for key "a", translationKey "b"
        // and defaultValue "c" that is (97*31+98)*31+99 = 96354.
        return this.defaultValue.hashCode() + (this.key.hashCode() * 31 + this.translationKey.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PourElementApiObject(key=");
        sb.append(this.key);
        sb.append(", translationKey=");
        sb.append(this.translationKey);
        sb.append(", defaultValue=");
        return sb.append(this.defaultValue).append(')').toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here is the contract that createFromParcel relies on.
        out.writeString(this.key);
        out.writeString(this.translationKey);
        out.writeString(this.defaultValue);
    }
}
