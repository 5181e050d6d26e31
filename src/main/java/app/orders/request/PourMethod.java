/*
 * Immutable parcelable value with three required strings: a key, a translation key and a default
 * value. Through LabelProvider, getLabel returns the default value and getDescription returns the
 * translation key. Null checks in the constructor make every field non-null, which equals,
 * hashCode and toString rely on. writeToParcel and CREATOR handle the strings in one fixed order
 * (key, translation key, default value) and must stay in step.
 */
package app.orders.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.activity.LabelProvider;

import app.module.StringAppender;

import kotlin.jvm.internal.Intrinsics;

public final class PourMethod implements Parcelable, LabelProvider {
    public final String key;
    public final String translationKey;
    public final String defaultValue;

    public static final Parcelable.Creator<PourMethod> CREATOR = new Parcelable.Creator<PourMethod>() {
        @Override
        public PourMethod createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Argument order mirrors writeToParcel. A null read from the parcel makes the
            // constructor throw.
            return new PourMethod(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public PourMethod[] newArray(int size) {
            return new PourMethod[size];
        }
    };

    public PourMethod(String key, String translationKey, String defaultValue) {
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
        if (!(obj instanceof PourMethod)) return false;
        PourMethod other = (PourMethod) obj;
        if (!Intrinsics.areEqual(this.key, other.key)) return false;
        if (!Intrinsics.areEqual(this.translationKey, other.translationKey)) return false;
        if (!Intrinsics.areEqual(this.defaultValue, other.defaultValue)) return false;
        return true;
    }

    public int hashCode() {
        // The hash is built over the same three fields that equals checks, multiplying by 31 at
        // each step, so objects that are equal share a hash.
        int result = this.key.hashCode();
        result = (31 * result) + this.translationKey.hashCode();
        result = (31 * result) + this.defaultValue.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PourMethod(key=");
        sb.append(this.key);
        sb.append(", translationKey=");
        sb.append(this.translationKey);
        sb.append(", defaultValue=");
        return StringAppender.append(sb, this.defaultValue, ')');
    }

    public int describeContents() {
        // Zero reports that the parceled data holds no file descriptors or other special objects.
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.key);
        out.writeString(this.translationKey);
        out.writeString(this.defaultValue);
    }
}
