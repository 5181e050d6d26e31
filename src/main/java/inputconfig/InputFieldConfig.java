/*
 * Carries four values into a fragment's arguments as a Parcelable. writeToParcel writes title,
 * description and hint as strings, then inputType as an int. InputFieldConfigCreator reads them
 * back in that same order and rebuilds the object through the constructor. Adding or moving a
 * field therefore means changing both methods together.
 */
package inputconfig;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Texts and input type of a one-field sign-up screen (name, business name, postal code). It travels
 * to the screen in its arguments under "SIGN_UP_INPUT_SCREEN_CONFIG".
 */
public final class InputFieldConfig implements Parcelable {
    public static final Parcelable.Creator<InputFieldConfig> CREATOR = new InputFieldConfigCreator();
    public final String title;
    public final String description;
    public final String hint;
    /**
     * An android.text.InputType value for the screen's text field.
     */
    public final int inputType;

    public static final class InputFieldConfigCreator implements Creator<InputFieldConfig> {
        @Override
        public InputFieldConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must keep writeToParcel's order. A null string read here fails the
            // constructor's non-null checks and throws.
            return new InputFieldConfig(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public InputFieldConfig[] newArray(int size) {
            return new InputFieldConfig[size];
        }
    }

    /**
     * title, description and hint must not be null, and each is checked. inputType is not checked,
     * and any int is accepted.
     */
    public InputFieldConfig(String title, String description, String hint, int inputType) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.title = title;
        this.description = description;
        this.hint = hint;
        this.inputType = inputType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order is the order the creator reads back.
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeString(this.hint);
        out.writeInt(this.inputType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputFieldConfig)) {
            return false;
        }
        InputFieldConfig other = (InputFieldConfig) obj;
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.description, other.description)
                && Intrinsics.areEqual(this.hint, other.hint) && this.inputType == other.inputType;
    }

    @Override
    public int hashCode() {
        // Mixes the same four values that equals compares, multiplying by 31 at each step, so
        // equal configs always get equal hashes.
        return (((((this.title.hashCode() * 31) + this.description.hashCode()) * 31) + this.hint.hashCode()) * 31) + this.inputType;
    }

    @Override
    public String toString() {
        return "InputFieldConfig(title=" + this.title + ", description=" + this.description + ", hint=" + this.hint + ", inputType=" + this.inputType + ')';
    }
}
