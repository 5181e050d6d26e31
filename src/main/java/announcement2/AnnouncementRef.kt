package announcement2

/**
 * The id of an announcement the user dismissed; one row of the `deleted_announcement` table.
 */
data class AnnouncementRef(@JvmField val id: String)
