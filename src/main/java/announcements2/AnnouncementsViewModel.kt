/*
 * Exposes the repository's announcement result as the notification list. Removal goes through the
 * repository's spotlight removal, either for one id or for every id in the currently loaded value.
 */
package announcements2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import announcement2.AnnouncementRepository
import announcement2.Announcement
import network.ViewState
import network.getValueOrNull

class AnnouncementsViewModel(private val repository: AnnouncementRepository) : ViewModel(),
  NotificationStore {

  override fun clearAll() {
    // When no value is loaded, ids is null and clearAll removes nothing.
    val ids = repository.announcementResult.getValueOrNull()?.map { it.id }
    if (ids != null) {
      repository.removeSpotlightMessages(*ids.toTypedArray())
    }
  }

  override fun removeById(id: String) {
    repository.removeSpotlightMessages(id)
  }

  private val announcements = repository.announcementResult

  override fun getNotifications(): LiveData<ViewState<List<Announcement>>> {
    return announcements
  }

}
