/*
 * Carries a custom order field's label and value as a Gson-mapped pair, with read-only getters and
 * null-safe value equality. The SerializedName annotations fix the JSON keys, so renaming the Java
 * fields does not change the wire format.
 */
package site.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderCustomFieldApiObject {
    @SerializedName("label")
    private final String label;

    @SerializedName("value")
    private final String value;

    /**
     * Either argument may be null; equals, hashCode and toString all tolerate that.
     */
    public OrderCustomFieldApiObject(final String label, final String value) {
        this.label = label;
        this.value = value;
    }

    public final String getLabel() {
        return label;
    }

    public final String getValue() {
        return value;
    }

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

        if (!(other instanceof OrderCustomFieldApiObject)) {
            return false;
        }

        final var o = (OrderCustomFieldApiObject)other;

        // Equal objects need matching labels and matching values, where null matches only null.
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
        // Null-safe, like equals. A null label or a null value adds 0.
        int result = label == null ? 0 : label.hashCode();

        result = 31 * result + (value == null ? 0 : value.hashCode());

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // A null field prints as the text null.
        return "OrderCustomFieldApiObject("
                + "label=" + label + ", "
                + "value=" + value
                + ')';
    }
}
