/*
 * Pairs a label with an optional value, sends the pair across processes as a Parcelable, and gives
 * it value equality. writeToParcel writes the label and then the value as strings, and CREATOR
 * reads them back in that same order. equals and hashCode both handle null without throwing, so
 * fields holding nulls compare and hash consistently.
 */
package site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A model object used to represent custom order fields.
 */
public final class OrderCustomField implements Parcelable {
    /**
     * A label left out by the server hashes as 0. The value may be null, and it is parcelled and
     * compared as such.
     */
    @NonNull
    public final String label;
    @Nullable
    public final String value;

    /**
     * Stores both references as given, with no copying or validation.
     */
    public OrderCustomField(@NonNull final String label, @Nullable final String value) {
        this.label = label;
        this.value = value;
    }

    // --- Parcelable Implementation
    // -------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(@NonNull final Parcel out, final int flags) {
        // This write order is the contract with createFromParcel below.
        out.writeString(label);
        out.writeString(value);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static final Creator<OrderCustomField> CREATOR = new Creator<>() {
        @Override
        public OrderCustomField createFromParcel(final Parcel parcel) {
            // Arguments evaluate left to right, so the first readString is the label and the
            // second is the value.
            return new OrderCustomField(parcel.readString(), parcel.readString());
        }

        @Override
        public OrderCustomField[] newArray(final int size) {
            return new OrderCustomField[size];
        }
    };

    // --- Object Method Implementations
    // -----------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OrderCustomField)) {
            return false;
        }

        final var o = (OrderCustomField)other;

        // Intrinsics.areEqual is null-safe equality: two nulls are equal, null and non-null are
        // not, and otherwise it calls equals.
        if (!Intrinsics.areEqual(label, o.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, o.value)) {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int result = label == null ? 0 : label.hashCode();

        // Uses the usual 31-multiplier combination. For label "a" (hash 97) and a null value, the
        // result is 31 * 97 + 0 = 3007.
        result = 31 * result + (value == null ? 0 : value.hashCode());

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public String toString() {
        return "OrderCustomField("
                + "label=" + label + ", "
                + "value=" + value
                + ')';
    }
}
