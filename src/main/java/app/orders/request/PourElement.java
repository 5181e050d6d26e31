/*
 * Immutable parcelable value made of three non-null strings: a key, a translation key and a
 * default value. It also serves as a LabelProvider, where getDescription hands out the translation
 * key and getLabel hands out the default value. The constructor rejects null for every field, so
 * equals, hashCode and toString use the fields without null guards. Parceling writes the three
 * strings in declaration order, and CREATOR reads them back in that same order, so both sides must
 * change together.
 */
package app.orders.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.activity.LabelProvider;

import app.module.StringAppender;

import kotlin.jvm.internal.Intrinsics;

public final class PourElement implements Parcelable, LabelProvider {
    public final String key;
    public final String translationKey;
    public final String defaultValue;

    public static final Parcelable.Creator<PourElement> CREATOR = new Parcelable.Creator<PourElement>() {
        @Override
        public PourElement createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow the write order in writeToParcel. A null string from the parcel
            // fails the constructor's checks with an exception rather than yielding a partial
            // object.
            return new PourElement(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public PourElement[] newArray(int size) {
            return new PourElement[size];
        }
    };

    public PourElement(String key, String translationKey, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(translationKey, "translationKey");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.key = key;
        this.translationKey = translationKey;
        this.defaultValue = defaultValue;
    }

    @Override
    public String getDescription() {
        return this.translationKey;
    }

    @Override
    public String getLabel() {
        return this.defaultValue;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PourElement)) return false;
        PourElement other = (PourElement) obj;
        if (!Intrinsics.areEqual(this.key, other.key)) return false;
        if (!Intrinsics.areEqual(this.translationKey, other.translationKey)) return false;
        if (!Intrinsics.areEqual(this.defaultValue, other.defaultValue)) return false;
        return true;
    }

    public int hashCode() {
        // Combines the three field hashes with the usual factor 31 over the same fields that
        // equals compares, so equal elements always hash alike.
        int result = this.key.hashCode();
        result = (31 * result) + this.translationKey.hashCode();
        result = (31 * result) + this.defaultValue.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PourElement(key=");
        sb.append(this.key);
        sb.append(", translationKey=");
        sb.append(this.translationKey);
        sb.append(", defaultValue=");
        return StringAppender.append(sb, this.defaultValue, ')');
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.key);
        out.writeString(this.translationKey);
        out.writeString(this.defaultValue);
    }
}
