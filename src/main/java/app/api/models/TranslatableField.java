/*
 * Models a translatable text as a translation key plus named parameters, and Gson maps each field
 * to and from the JSON name in its @SerializedName. Each parameter carries a raw value string, a
 * FieldType that says how that value is typed, and an optional translation key of its own. Both
 * classes compare by value, and equals and hashCode accept null in every field. Two objects built
 * from the same JSON therefore compare equal and hash alike.
 */
package app.api.models;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class TranslatableField {

    @SerializedName("translation_key")
    private final String translationKey;
    /**
     * Keyed by parameter name and may be null, in which case equals and hashCode treat null as an
     * ordinary value.
     */
    @SerializedName("parameters")
    private final Map<String, ParameterApiObject> parameters;

    public TranslatableField(String translationKey, Map<String, ParameterApiObject> parameters) {
        this.translationKey = translationKey;
        this.parameters = parameters;
    }

    public final Map<String, ParameterApiObject> getParameters() {
        return parameters;
    }

    public final String getTranslationKey() {
        return translationKey;
    }


    public enum FieldType {
        @SerializedName("string") STRING,
        @SerializedName("date") DATE,
        @SerializedName("time") TIME,
        @SerializedName("datetime") DATE_TIME,
    }

    /**
     * One parameter of a TranslatableField, made of its raw value text, its FieldType and its own
     * translation key, any of which may be null.
     */
    public static final class ParameterApiObject {
        @SerializedName("value")
        private final String value;
        @SerializedName("type")
        private final FieldType type;
        @SerializedName("translation_key")
        private final String translationKey;

        public ParameterApiObject(String value, FieldType type, String translationKey) {
            this.value = value;
            this.type = type;
            this.translationKey = translationKey;
        }

        public final String getTranslationKey() {
            return translationKey;
        }

        public final FieldType getType() {
            return type;
        }

        public final String getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ParameterApiObject)) return false;

            ParameterApiObject that = (ParameterApiObject) o;

            // Intrinsics.areEqual is a null-safe equals, so two null values count as equal. The
            // enum type is compared by identity, which suffices because each constant exists once.
            if (!Intrinsics.areEqual(value, that.value)) return false;
            if (type != that.type) return false;
            return Intrinsics.areEqual(translationKey, that.translationKey);
        }

        @Override
        public int hashCode() {
            // Folds the three fields in with multiplier 31, and a null field adds 0. For example,
            // null value, null type and null translationKey give 0, which keeps equal objects at
            // equal hashes.
            int result = value != null ? value.hashCode() : 0;
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (translationKey != null ? translationKey.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ParameterApiObject(" +
                    "value=" + value +
                    ", type=" + type +
                    ", translationKey=" + translationKey +
                    ')';
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TranslatableField)) return false;

        TranslatableField that = (TranslatableField) o;

        // Parameters compare through Map.equals, so two maps with the same entries match even when
        // they are different map implementations.
        if (!Intrinsics.areEqual(translationKey, that.translationKey)) return false;
        return Intrinsics.areEqual(parameters, that.parameters);
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier scheme as ParameterApiObject, so the map's hash, and with it each
        // parameter's hash, feeds into the result.
        int result = translationKey != null ? translationKey.hashCode() : 0;
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TranslatableFieldApiObject(" +
                "translationKey=" + translationKey +
                ", parameters=" + parameters +
                ')';
    }


}
