/*
 * Exposes the repository's announcement results re-sorted newest first and passes spotlight
 * references through unchanged. It fetches once on creation and again on each refresh. In init, a
 * MediatorLiveData is wired to the repository's result LiveData so that each ViewState it emits
 * goes through the sorter. The position field is plain storage, read and written through the
 * contract methods.
 */
package spotlight.details

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import announcement2.Announcement
import announcement2.AnnouncementRef
import announcement2.AnnouncementRepository
import kotlinx.coroutines.launch
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState

class SpotlightDetailsModel(private val repository: AnnouncementRepository) : ViewModel(),
    SpotlightDetailsModelContract {

    /**
     * Keeps the ViewState subtype while sorting whatever list it carries; a null list in an error
     * or loading state stays null.
     */
    class SortedAnnouncementsMapper :
        Function<ViewState<List<Announcement>>, ViewState<List<Announcement>>> {
        override fun apply(input: ViewState<List<Announcement>>): ViewState<List<Announcement>> {
            return when (input) {
                is SuccessResult -> SuccessResult(input.result.sortedWith(DescendingDateComparator()))
                is ErrorState -> ErrorState(input.error,
                    input.value?.sortedWith(DescendingDateComparator()))

                is LoadingState -> LoadingState(input.value?.sortedWith(DescendingDateComparator()), input.error)
            }
        }
    }

    class DescendingDateComparator : Comparator<Announcement> {
        override fun compare(x: Announcement, y: Announcement): Int {
            // The arguments are swapped to make the order descending, and since compareValues
            // ranks null lowest, undated entries sort last.
            return compareValues(y.date, x.date)
        }
    }

    private var position: Int = 0

    override val announcements: LiveData<ViewState<List<Announcement>>>
    override val spotlights: LiveData<List<AnnouncementRef>> = repository.announcements

    init {
        val mapper = SortedAnnouncementsMapper()
        val mediator = MediatorLiveData<ViewState<List<Announcement>>>()
        // The mediator observes this source only while it has active observers of its own.
        mediator.addSource(repository.announcementResult) { value ->
            mediator.value = mapper.apply(value)
        }
        announcements = mediator
        // Launched in viewModelScope, so the fetch is cancelled if the model is cleared first.
        viewModelScope.launch {
            repository.fetchCustomerAnnouncements()
        }
    }

    override fun setPosition(position: Int) {
        this.position = position
    }

    override fun markRead(id: String) {
        repository.removeSpotlightMessages(id)
    }

    override fun getPosition(): Int {
        return position
    }

    override fun refresh() {
        viewModelScope.launch {
            repository.fetchCustomerAnnouncements()
        }
    }
}
