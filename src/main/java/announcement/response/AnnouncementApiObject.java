/*
 * Holds one announcement as read from JSON: Gson fills each private field from the key in its
 * SerializedName, and the class has no constructor or setter of its own, so the values callers
 * read through the getters are the ones deserialization assigned. An announcement can carry a
 * literal title and text, translation keys with a parameter list for the text, an icon kind, an
 * image id and a creation time. Equality, hash code and string form all cover all nine fields.
 */
package announcement.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementApiObject {

    @SerializedName("announcement_image_id")
    private String announcementImageId;

    @SerializedName("created_at_timestamp")
    private ZonedDateTime createdAtTimestamp;

    /**
     * Gson turns the JSON string into an AnnouncementIconType constant; the field stays null when
     * the key is absent, and hashCode below maps null to 0.
     */
    @SerializedName("icon_type")
    private AnnouncementIconType iconType;

    @SerializedName("id")
    private String id;

    /**
     * The literal text and the translation key with its parameters are separate fields; equals
     * compares both, so two announcements with the same key but different literal text are not
     * equal.
     */
    @SerializedName("text")
    private String text;

    @SerializedName("text_translation_key")
    private String textTranslationKey;

    /**
     * Stays null when the key is absent, which is distinct from an empty list for equals and
     * hashCode.
     */
    @SerializedName("text_translation_parameters")
    private List<AnnouncementTranslationParameterApiObject> textTranslationParameters;

    @SerializedName("title")
    private String title;

    @SerializedName("title_translation_key")
    private String titleTranslationKey;

    public final String getAnnouncementImageId() {
        return this.announcementImageId;
    }

    public final ZonedDateTime getCreatedAtTimestamp() {
        return this.createdAtTimestamp;
    }

    public final AnnouncementIconType getIconType() {
        return this.iconType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTextTranslationKey() {
        return this.textTranslationKey;
    }

    public final List<AnnouncementTranslationParameterApiObject> getTextTranslationParameters() {
        return this.textTranslationParameters;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleTranslationKey() {
        return this.titleTranslationKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnouncementApiObject)) {
            return false;
        }
        AnnouncementApiObject announcementApiObject = (AnnouncementApiObject) other;
        // Fields are compared in a different order from their declaration, which does not change
        // the result; the icon enum is compared by identity, and the other fields use null-aware
        // equality.
        return Intrinsics.areEqual(this.id, announcementApiObject.id) && this.iconType == announcementApiObject.iconType && Intrinsics.areEqual(this.title, announcementApiObject.title) && Intrinsics.areEqual(this.titleTranslationKey, announcementApiObject.titleTranslationKey) && Intrinsics.areEqual(this.text, announcementApiObject.text) && Intrinsics.areEqual(this.textTranslationKey, announcementApiObject.textTranslationKey) && Intrinsics.areEqual(this.textTranslationParameters, announcementApiObject.textTranslationParameters) && Intrinsics.areEqual(this.createdAtTimestamp, announcementApiObject.createdAtTimestamp) && Intrinsics.areEqual(this.announcementImageId, announcementApiObject.announcementImageId);
    }

    @Override
    public int hashCode() {
        // Folds the fields into the hash by repeated multiplication by 31, with int overflow
        // wrapping, and each null field except id adds 0. For example, with only id set the result
        // is id.hashCode() times 31 to the eighth power.
        int hashCode = this.id.hashCode() * 31;
        AnnouncementIconType announcementIconType = this.iconType;
        int hashCode2 = (hashCode + (announcementIconType == null ? 0 : announcementIconType.hashCode())) * 31;
        String str = this.title;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.titleTranslationKey;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.text;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.textTranslationKey;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        List<AnnouncementTranslationParameterApiObject> list = this.textTranslationParameters;
        int hashCode7 = (hashCode6 + (list == null ? 0 : list.hashCode())) * 31;
        ZonedDateTime timestamp = this.createdAtTimestamp;
        int hashCode8 = (hashCode7 + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        String str5 = this.announcementImageId;
        return hashCode8 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels use the JSON key names, such as icon_type, rather than the Java field names.
        StringBuilder u6 = new StringBuilder("AnnouncementApiObject(id=");
        u6.append(this.id);
        u6.append(", icon_type=");
        u6.append(this.iconType);
        u6.append(", title=");
        u6.append((Object) this.title);
        u6.append(", title_translation_key=");
        u6.append((Object) this.titleTranslationKey);
        u6.append(", text=");
        u6.append((Object) this.text);
        u6.append(", text_translation_key=");
        u6.append((Object) this.textTranslationKey);
        u6.append(", text_translation_parameters=");
        u6.append(this.textTranslationParameters);
        u6.append(", created_at_timestamp=");
        u6.append(this.createdAtTimestamp);
        u6.append(", announcement_image_id=");
        u6.append((Object) this.announcementImageId);
        u6.append(')');
        return u6.toString();
    }
}
