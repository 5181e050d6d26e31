package announcement2

import announcement.response.AnnouncementApiObject
import announcement.response.AnnouncementIconType
import messages.Placeholder
import org.threeten.bp.ZonedDateTime

/**
 * A spotlight announcement as the app shows it, built from the API object.
 */
data class Announcement(
    @JvmField val id: String,
    @JvmField val type: AnnouncementIconType,
    @JvmField val titleKey: String?,
    @JvmField val titleDefault: String?,
    @JvmField val messageKey: String?,
    @JvmField val messageArgs: List<Placeholder>,
    @JvmField val messageDefault: String?,
    @JvmField val timestamp: ZonedDateTime?,
    @JvmField val imageId: String?
) {
    @JvmField
    val date: ZonedDateTime? = timestamp

    companion object {
        /**
         * Returns null for an API object without an id. An unknown icon type falls back to
         * LOUDSPEAKER, as for pushed announcements.
         */
        @JvmStatic
        fun from(api: AnnouncementApiObject): Announcement? {
            val id = api.id ?: return null
            return Announcement(
                id = id,
                type = api.iconType ?: AnnouncementIconType.LOUDSPEAKER,
                titleKey = api.titleTranslationKey,
                titleDefault = api.title,
                messageKey = api.textTranslationKey,
                messageArgs = api.textTranslationParameters.orEmpty().map { Placeholder(it.key, it.value) },
                messageDefault = api.text,
                timestamp = api.createdAtTimestamp,
                imageId = api.announcementImageId
            )
        }
    }
}
