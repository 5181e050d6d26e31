package announcement

import androidx.lifecycle.LiveData
import announcement2.AnnouncementRef

/**
 * Ids of the announcements the user dismissed (table `deleted_announcement`).
 */
interface DeletedAnnouncementDao {
    fun observeAll(): LiveData<List<AnnouncementRef>>

    /** Marks the announcements as deleted by storing their ids. */
    suspend fun delete(refs: List<AnnouncementRef>)
}
