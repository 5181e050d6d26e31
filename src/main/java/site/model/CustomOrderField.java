/*
 * Immutable holder that Gson fills from the JSON keys named in the SerializedName annotations. The
 * getters return the stored values unchanged.
 */
package site.model;

import com.google.gson.annotations.SerializedName;

/**
 * A custom order field of a site as the API sends it.
 */
public final class CustomOrderField {
    @SerializedName("label")
    private final String label;

    /**
     * Keys absent from the JSON keep the field defaults, which are false here and null for the
     * strings.
     */
    @SerializedName("is_required")
    private final boolean isRequired;

    @SerializedName("default_value")
    private final String defaultValue;

    public CustomOrderField(final String label, final boolean isRequired, final String defaultValue) {
        this.label = label;
        this.isRequired = isRequired;
        this.defaultValue = defaultValue;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isRequired() {
        return isRequired;
    }

    public final String getDefaultValue() {
        return defaultValue;
    }
}
