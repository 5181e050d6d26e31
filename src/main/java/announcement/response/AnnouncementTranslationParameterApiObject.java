/*
 * Holds one named translation parameter as read from JSON, a key, a string value and a declared
 * type. Only key and value have getters, while type is read only by equals, hashCode and toString.
 */
package announcement.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementTranslationParameterApiObject {

    @SerializedName("key")
    private String key;

    /**
     * ParameterType defines only the integer constant.
     */
    @SerializedName("type")
    private ParameterType type;

    /**
     * Kept as a String even when type says integer, and nothing here parses it.
     */
    @SerializedName("value")
    private String value;

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnouncementTranslationParameterApiObject)) {
            return false;
        }
        AnnouncementTranslationParameterApiObject announcementTranslationParameterApiObject = (AnnouncementTranslationParameterApiObject) other;
        return Intrinsics.areEqual(this.key, announcementTranslationParameterApiObject.key) && Intrinsics.areEqual(this.value, announcementTranslationParameterApiObject.value) && this.type == announcementTranslationParameterApiObject.type;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as the other response classes, with null fields adding
        // 0. For example, with only key "a" set, the result is 97 × 31 = 3007, then 3007 × 31 =
        // 93217, which is returned as is.
        String str = this.key;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.value;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        ParameterType parameterType = this.type;
        return hashCode2 + (parameterType != null ? parameterType.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder u6 = new StringBuilder("AnnouncementTranslationParameterApiObject(key=");
        u6.append((Object) this.key);
        u6.append(", value=");
        u6.append((Object) this.value);
        u6.append(", type=");
        u6.append(this.type);
        u6.append(')');
        return u6.toString();
    }
}
