package spotlight.details

import androidx.lifecycle.LiveData
import announcement2.Announcement
import announcement2.AnnouncementRef
import network.ViewState

/**
 * What the spotlight details screen reads from its model: the announcements, the spotlight
 * references, the page position, and the actions to mark one read and to fetch again.
 */
interface SpotlightDetailsModelContract {
    val announcements: LiveData<ViewState<List<Announcement>>>
    val spotlights: LiveData<List<AnnouncementRef>>

    fun setPosition(position: Int)

    fun markRead(id: String)

    fun getPosition(): Int

    fun refresh()
}
