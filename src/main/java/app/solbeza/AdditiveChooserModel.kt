/*
 * Holds the state for choosing additives for an order item. prepareSearch takes the job site's
 * active additive products and copies the item's current products into a working list. search
 * replaces the single recent-additives source feeding the observed LiveData with one filtered by
 * the query. onItemSelected toggles an entry in the working list, pushes it back to the item model
 * and repeats the last search. Construction starts a background deletion of outdated recent
 * entries.
 */
package app.solbeza

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import additive.ListItem
import app.solbeza.RecentAdditivesObserver
import app.catalog.CatalogFilter
import app.order.create.CreateOrderViewModel
import app.order3.OrderItemViewModelApi
import app.orders.request.Product2
import app.orders.request.ProductListItem
import app.orders.request.ProductStatus
import app.orders.request.ProductType
import app.dordetix.DordeTixDao
import kotlinx.coroutines.launch
import network.AppDispatchers
import network.ViewState
import site.model.Site

class AdditiveChooserModel(
    private val createOrderModel: CreateOrderViewModel,
    private val createOrderItemModel: OrderItemViewModelApi,
    private val dordeTixDao: DordeTixDao,
    coroutineHelper: AppDispatchers
) : ViewModel(), SolbezaView {

    private val additivesLiveData = MediatorLiveData<ViewState<List<ListItem>>>()
    private var selectedAdditives: List<Product2> = emptyList()
    /**
     * This is the working selection, rebuilt by prepareSearch and toggled by onItemSelected.
     */
    private val allAdditives = mutableListOf<ProductListItem>()
    private var query: String? = null
    /**
     * This detaches the LiveData currently attached, so that only one recent-results source feeds
     * additivesLiveData at a time.
     */
    private var removeRecentSource: (() -> Unit)? = null

    // Read by RecentAdditivesObserver: the job site's additives and the chosen ones.
    fun getAdditives(): List<Product2> = selectedAdditives

    fun getSelectedItems(): List<ProductListItem> = allAdditives

    init {
        coroutineHelper.getDefaultScope().launch {
            dordeTixDao.deleteOutdated()
        }
    }

    override fun prepareSearch() {
        // With no job site loaded, both lists keep their previous contents.
        createOrderModel.getJobSite().value?.let { jobSite ->
            selectedAdditives = jobSite.associatedProducts
                .mapNotNull { it.product }
                .filter { it.type == ProductType.ADDITIVE && it.status == ProductStatus.ACTIVE }

            allAdditives.clear()
            // Blank descriptions and external ids are shown as "--". A null item list leaves the
            // selection empty.
            allAdditives.addAll(createOrderItemModel.getItemsLive().value?.map {
                ProductListItem(
                    if (it.description.isNullOrBlank()) "--" else it.description,
                    if (it.externalId.isNullOrBlank()) "--" else it.externalId,
                    it,
                    CatalogFilter.DEFAULT,
                    false,
                    false,
                    true
                )
            } ?: emptyList())
        }
    }

    override fun observeResults() = additivesLiveData

    override fun search(query: String?, jobSite: Site?)  {
        // The query is lowercased and wrapped in % on both sides below. For example, "Ret" becomes
        // "%ret%", and null becomes "%%".
        val sanitizedQuery = query?.lowercase() ?: ""
        if (jobSite == null) {
            return
        }

        // The previous source is removed first so that earlier queries stop pushing results.
        removeRecentSource?.invoke()
        val liveData = dordeTixDao.getRecent(jobSite.siteId, "%$sanitizedQuery%")
        // The query is stored so onItemSelected can repeat the same search.
        this.query = sanitizedQuery
        additivesLiveData.addSource(liveData, RecentAdditivesObserver(this, sanitizedQuery))
        removeRecentSource = { additivesLiveData.removeSource(liveData) }
    }

    override fun onItemSelected(
        item: ListItem?,
        jobSite: Site?
    ) {
        val listItem = item as ListItem?
        if (listItem is ProductListItem) {
            // Entries match by product equality, so choosing an already selected product removes
            // it, and anything else is added.
            val removed = allAdditives.firstOrNull { it.product == listItem.product }

            if (removed != null) {
                allAdditives.remove(removed)
            } else {
                allAdditives.add(listItem)
            }
            val items = allAdditives.mapNotNull { it.product }
            createOrderItemModel.setItems(items)
            // The results refresh with the new selection, but a null jobSite returns early without
            // refreshing.
            search(query, jobSite)
        }
    }
}
