/*
 * Holds one custom order field of a site and carries it across Android parcels. writeToParcel and
 * CREATOR must stay in step: they write and read the same three values in the same order, so a new
 * field has to be added to both.
 */
package site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A custom order field that a site asks for: its label, whether an order must fill it, and the
 * value it starts with.
 */
public final class SiteCustomOrderField implements Parcelable {
    @Nullable
    public final String label;

    public final boolean isMandatory;

    @Nullable
    public final String defaultValue;

    public SiteCustomOrderField(@Nullable final String label, final boolean isMandatory,
            @Nullable final String defaultValue) {
        this.label = label;
        this.isMandatory = isMandatory;
        this.defaultValue = defaultValue;
    }

    // --- Parcelable Implementation
    // -------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel out, final int flags) {
        out.writeString(label);
        // The flag is written as an int, 1 or 0, and createFromParcel reads any non-zero int back
        // as true.
        out.writeInt(isMandatory ? 1 : 0);
        out.writeString(defaultValue);
    }

    @NonNull
    public static final Creator<SiteCustomOrderField> CREATOR = new Creator<>() {
        @Override
        public SiteCustomOrderField createFromParcel(final Parcel parcel) {
            // Java evaluates arguments left to right, so these reads take the label, the flag and
            // the default value in the order writeToParcel wrote them.
            return new SiteCustomOrderField(parcel.readString(), parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public SiteCustomOrderField[] newArray(final int size) {
            return new SiteCustomOrderField[size];
        }
    };
}
