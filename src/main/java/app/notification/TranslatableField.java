/*
 * Value type pairing a translation key with a map of named Parameter entries. Each entry holds a
 * value, an API FieldType and its own translation key. Equality compares the key and the maps, and
 * map equality in turn relies on Parameter.equals, so both levels compare and hash consistently.
 */
package app.notification;


import app.auth.StringAppender;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TranslatableField {
    public final Map<String, Parameter> parameters;
    public final String translationKey;

    public static final class Parameter {
        /**
         * Fully qualified because the enclosing class shares the simple name TranslatableField
         * with the API model class.
         */
        public final app.api.models.TranslatableField.FieldType type;
        public final String value;
        public final String translationKey;

        public Parameter(String value, app.api.models.TranslatableField.FieldType type, String translationKey) {
            this.value = value;
            this.type = type;
            this.translationKey = translationKey;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Parameter)) {
                return false;
            }
            Parameter parameter = (Parameter) obj;
            if (!Intrinsics.areEqual(this.value, parameter.value)) {
                return false;
            }
            // type is compared by reference rather than through equals.
            if (this.type != parameter.type) {
                return false;
            }
            return Intrinsics.areEqual(this.translationKey, parameter.translationKey);
        }

        public int hashCode() {
            String value = this.value;
            int keyHash = 0;
            // Each null field contributes 0, so a Parameter with all three fields null hashes to
            // 0.
            int hashCode = (value == null ? 0 : value.hashCode()) * 31;
            app.api.models.TranslatableField.FieldType fieldType = this.type;
            int hashCode2 = (hashCode + (fieldType == null ? 0 : fieldType.hashCode())) * 31;
            String key = this.translationKey;
            if (key != null) {
                keyHash = key.hashCode();
            }
            return hashCode2 + keyHash;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("Parameter(value=");
            builder.append((Object) this.value);
            builder.append(", type=");
            builder.append(this.type);
            builder.append(", translationKey=");
            return StringAppender.appendAndBuild(builder,this.translationKey,')');
        }
    }

    public TranslatableField(String translationKey, Map<String, Parameter> parameters) {
        this.translationKey = translationKey;
        this.parameters = parameters;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslatableField)) {
            return false;
        }
        TranslatableField translatableField = (TranslatableField) obj;
        if (!Intrinsics.areEqual(this.translationKey, translatableField.translationKey)) {
            return false;
        }
        // The maps are equal when they hold the same keys mapped to equal Parameter values,
        // whatever the map implementations are.
        return Intrinsics.areEqual(this.parameters, translatableField.parameters);
    }

    public int hashCode() {
        String key = this.translationKey;
        // The key may be null and counts as 0, but the parameters map is dereferenced and must be
        // non-null; with a null key the result is just the map's hash.
        return this.parameters.hashCode() + ((key == null ? 0 : key.hashCode()) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TranslatableField(translationKey=");
        builder.append((Object) this.translationKey);
        builder.append(", parameters=");
        builder.append(this.parameters);
        builder.append(')');
        return builder.toString();
    }
}
