/*
 * Loads announcements from the API, filters out those whose ids are in the locally stored list,
 * and publishes the outcome as a view state through one MediatorLiveData. Socket events can merge
 * further announcements into the same state, and removal requests go to the DAO. The stored-id
 * list feeds both the filtering and an observer attached at construction.
 */
package announcement2

import androidx.lifecycle.LiveData
import announcement.response.AnnouncementApiObject
import announcement.response.AnnouncementsApiObject
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import announcement2.Announcement
import announcement.DeletedAnnouncementDao
import announcement2.AnnouncementRef
import app.activity.DismissedAnnouncementsObserver
import app.util2.AppLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.AppDispatchers
import network.ErrorState
import network.LoadingState
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.awaitValue
import network.isLoading
import network.postLoading
import network.setValueThreadSafe
import retrofit2.Call
import retrofit2.HttpException

class AnnouncementRepository(
    val announcementService: AnnouncementApi,
    val coroutineHelper: AppDispatchers,
    private val announcementDao: DeletedAnnouncementDao,
    liveDataFactory: StateLiveDataFactory
) {
    private var lastFilter: String? = null
    /**
     * Parses the JSON text of socket events in insertAnnouncements.
     */
    private val gson = Gson()
    val announcementResult = androidx.lifecycle.MediatorLiveData<ViewState<List<Announcement>>>()
    /**
     * Stored refs; their ids are the ones filtered out of every fetched or received list.
     */
    @JvmField val announcements: LiveData<List<AnnouncementRef>> = announcementDao.observeAll()

    /**
     * The spotlight message the user picked last in the details pager; the order list scrolls its
     * card into view.
     */
    var selectedAnnouncementId: String? = null

    init {
        // Each change to the stored list is handed to this observer along with the repository.
        announcementResult.addSource(announcements, DismissedAnnouncementsObserver(this))
    }

    suspend fun fetchCustomerAnnouncements(
        forceRefresh: Boolean = false,
        onFinished: () -> Unit = {}
    ): ViewState<List<Announcement>> {
        // While a load runs, wait for its result and reuse it only if it succeeded; otherwise
        // start a new load.
        if (announcementResult.isLoading()) {
            var news = announcementResult.awaitValue()
            if (news is SuccessResult) {
                return news
            }
        }
        val current = announcementResult.value
        // A cached success is returned unless the caller forces a refresh.
        if (!forceRefresh && current is SuccessResult) {
            return current
        }
        announcementResult.postLoading()
        // Runs right after the state turns to loading, before the request is sent.
        onFinished()
        val call: Call<AnnouncementsApiObject> = announcementService.getAnnouncements()
        val request: ViewState<AnnouncementsApiObject> = withContext(coroutineHelper.getDefaultContext()) {
            try {
                // Blocking call, run on the default context.
                val response = call.execute()

                val body = response.body()
                if (response.isSuccessful && body != null) {
                    SuccessResult(body)
                } else if (response.isSuccessful && response.raw().code == 204 && AnnouncementsApiObject::class == Any::class) {
                    SuccessResult(Any() as AnnouncementsApiObject)
                } else if (response.isSuccessful) {
                    // A success without a body is reported as an error.
                    ErrorState(NullPointerException(), null)
                } else {
                    ErrorState(HttpException(response), null)
                }
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("BUSINESS", e)
                ErrorState(e, null)
            }
        }

        // Null when the stored list has no value yet, and then nothing is filtered out.
        val oldNews = announcements.value?.map { it.id }

        // Every state is filtered the same way, e.g. stored ids [a] and response [a, b] give [b].
        val newNews = when (request) {
            is SuccessResult -> SuccessResult(request.result.unseenAnnouncements(oldNews))
            is ErrorState -> ErrorState(request.error, request.value?.unseenAnnouncements(oldNews))
            is LoadingState -> LoadingState(request.value?.unseenAnnouncements(oldNews), request.error)
        }
        announcementResult.setValueThreadSafe(newNews)
        return newNews
    }

    // Converts the API objects and drops those whose ids are already stored locally.
    private fun AnnouncementsApiObject.unseenAnnouncements(ids: List<String>?) =
        this.getAnnouncements().orEmpty().mapNotNull {
            // Items that Announcement.from maps to null are dropped.
            Announcement.from(it)
        }.filter { it.id !in (ids ?: emptyList()) }

    /**
     * Announcements that arrive with a socket event (each argument is the JSON of one
     * announcement). They are added to the loaded ones, unless already there or dismissed.
     */
    fun insertAnnouncements(events: List<Any>) {
        val stored = announcements.value?.map { it.id } ?: emptyList()
        val received = events.mapNotNull {
            try {
                // Each event is parsed from its toString text; malformed JSON is logged and the
                // event skipped.
                gson.fromJson(it.toString(), AnnouncementApiObject::class.java)?.let { api -> Announcement.from(api) }
            } catch (e: JsonSyntaxException) {
                AppLogger.errorWithThrowable("BUSINESS", e)
                null
            }
        }.filter { it.id !in stored }
        // Leaves the state untouched when nothing new arrived.
        if (received.isEmpty()) {
            return
        }
        val current = announcementResult.value?.value ?: emptyList()
        // Received items replace loaded ones with the same id, e.g. loaded [a, b] and received [b,
        // c] give [a, b, c].
        val merged = current.filter { old -> received.none { it.id == old.id } } + received
        announcementResult.setValueThreadSafe(SuccessResult(merged))
    }

    fun removeSpotlightMessages(vararg ids: String) {
        // The deletion is launched and not awaited, so this returns before the DAO call runs.
        coroutineHelper.getUnconfinedScope().launch {
            val newsId = ids.map { AnnouncementRef(id = it) }
            announcementDao.delete(newsId)
        }
    }
}
