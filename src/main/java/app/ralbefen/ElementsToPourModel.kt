/*
 * Builds the search results for pour elements in a coroutine on viewModelScope and publishes them
 * through the state LiveData that observeResults returns. onItemSelected hands a chosen element
 * back to the lazily obtained order item model. The element list and the selected key are captured
 * when search is called, before the coroutine runs.
 */
package app.ralbefen

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.StringProvider
import app.order3.OrderItemViewModelApi
import app.orders.request.PourElement
import app.pour.history.ExtendedRecentElementsToPour
import app.pour.history.RecentElementsToPourDao
import app.user.UserRepository
import kotlinx.coroutines.launch
import labels.displayName
import network.StateLiveDataFactory
import network.ViewState
import network.setSuccess
import orders.search.SearchPresenter
import site.model.Site
import java.util.Locale

/**
 * Data source of the elements-to-pour search (ElementSearchPresenter): the region's pour elements
 * whose text contains the query, the recently used ones first (Room recentElementsToPour, at most
 * [RECENT_LIMIT]); the element of the order item being edited is marked selected. Choosing an
 * element sets it on the order item.
 */
class ElementsToPourModel(
    private val userRepository: UserRepository,
    private val recentElementsDao: RecentElementsToPourDao,
    private val orderItemModel: dagger.Lazy<OrderItemViewModelApi>,
    private val strings: StringProvider,
    liveDataFactory: StateLiveDataFactory
) : ViewModel(), SearchPresenter {

    private val results = liveDataFactory.createStateLiveData<List<ElementsToRalbeFenItem>>()

    override fun observeResults(): LiveData<ViewState<List<ElementsToRalbeFenItem>>> = results

    override fun search(query: String?, site: Site?) {
        val elements: List<PourElement> = userRepository.getUserLocation()?.pourElements ?: emptyList()
        // A null or blank query becomes the empty string, which matches every element. Both sides
        // are lowercased with Locale.ROOT, so the match does not depend on the device locale.
        val lowerQuery = query?.trim()?.lowercase(Locale.ROOT) ?: ""
        val selectedKey = orderItemModel.get().selectedItem.value?.key
        viewModelScope.launch {
            val recentKeys: List<ExtendedRecentElementsToPour>? =
                recentElementsDao.getRecentElements(RECENT_LIMIT, elements.map { it.key })
            val matching = elements
                .map { it to (it.displayName(strings) ?: "") }
                .filter { (_, text) -> lowerQuery.isEmpty() || text.lowercase(Locale.ROOT).contains(lowerQuery) }
            // Recent rows keep the DAO's order, and a recent key that fails the query or has no
            // element in the region is dropped. Example: with elements A, B and C, a query
            // matching A and C, and recent keys C and B, recent is C and the rest is A, which
            // gives C, A.
            val recent = recentKeys.orEmpty()
                .map { entry -> entry.pourElement }
                .mapNotNull { key -> matching.firstOrNull { it.first.key == key } }
            val items = recent.map { (element, text) ->
                ElementsToRalbeFenItem(element, text, true, element.key == selectedKey, false)
            } + (matching - recent.toSet()).map { (element, text) ->
                ElementsToRalbeFenItem(element, text, false, element.key == selectedKey, false)
            }
            // Only the final row is flagged, and an empty result flags nothing.
            items.lastOrNull()?.isLast = true
            results.setSuccess(items)
        }
    }

    override fun onItemSelected(item: ElementsToRalbeFenItem?, site: Site?) {
        // A null item is ignored.
        item ?: return
        orderItemModel.get().setDiscount(item.pourElement)
    }

    companion object {
        const val RECENT_LIMIT = 3
    }
}
