/*
 * Backs a mix-chooser screen with two outputs: a StateFlow holding a set of candidate products,
 * and a state LiveData holding the display rows built from them. navigateToItem and
 * showSearchResult fill the product set, either from a job site's own products or from a catalog
 * query. showSearchResult then calls updateProductList, which turns that set plus
 * recentApprovedProducts into header, override, recent and default rows. search swaps the
 * LiveData's source for a fresh recent-products query on each call. scrollToItem must run before
 * showSearchResult so the rebuild gets a site, and onItemSelected stores a pick that every rebuild
 * marks again.
 */
package app.catalog.mix

import adapters.Entry
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.activity.StringProvider
import approvedproduct.ApprovedProductDao
import com.eltara.k.customer.orders.create.item.mix.history.RecentApprovedProduct as ApprovedProductEntry
import app.customer.mixcatalog.MixCatalog
import app.display.MixDisplayHelper
import app.jobsite.User
import app.lifecycle.getViewModelScope
import app.order.ProductRepository
import app.orders.request.Product2
import app.orders.request.ProductListItem
import app.orders.request.ProductStatus
import app.orders.request.ProductType
import app.search3.MixChooserHeader
import app.search4.MixProperty
import app.session2.UserSession
import site.model.Site
import app.text.matchesQuery
import app.user.UserRepository
import com.eltara.k.common.app.addIfNotNull
import com.eltara.k.customer.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.AppDispatchers
import network.StateLiveDataFactory
import network.ViewState
import network.getStateValue
import network.LoadingState
import network.SuccessResult
import network.isLoading
import order.await
import network.postSuccess
import network.setError
import network.setLoadingState
import network.setSuccess
import java.util.Locale

/**
 * Header threshold: a result set larger than this, such as 100 products, gets the
 * first-100-results header row in updateProductList.
 */
private const val MAX_RESULTS = 99

class CatalogMixChooserViewModel(
    private val recentApprovedProductDao: ApprovedProductDao,
    private val productUtils: MixDisplayHelper,
    private val productRepository: ProductRepository,
    private val regionService: UserSession,
    private val userRepository: UserRepository,
    private val mixCatalogRepository: MixCatalog,
    private val strings: StringProvider,
    coroutineHelper: AppDispatchers,
    liveDataFactory: StateLiveDataFactory,
) : ViewModel(), CatalogMixChooserView {

    /**
     * Set only by scrollToItem and passed to updateProductList from showSearchResult; it stays
     * null until scrollToItem is called.
     */
    private var jobSite: Site? = null
    /**
     * The last picked ProductListItem; each rebuilt list marks the row with an equal product as
     * selected.
     */
    private var selectedItem: ProductListItem? = null
    /**
     * The lowercased query from the last search call, replayed by onItemSelected; a null query is
     * stored as empty.
     */
    private var lastSearchQuery: String? = null
    /**
     * Resolved once on first access, which happens in navigateToItem, and reused for every later
     * call.
     */
    private val defaultProduct by lazy { productUtils.getDefaultProduct() }

    /**
     * Read by showSearchResult when it rebuilds the list; its order sets the order of the recent
     * rows.
     */
    var recentApprovedProducts = listOf<ApprovedProductEntry>()

    /**
     * Gets DAO query sources through addSource, so what it emits depends on the observer attached
     * in search.
     */
    private val products = liveDataFactory.createStateLiveData<List<Entry>>()
    /**
     * Starts in LoadingState, so collectors see loading until the first fetch finishes.
     */
    private val selectedProductsState = MutableStateFlow<ViewState<Set<Product2>>>(LoadingState())

    init {
        coroutineHelper.getDefaultScope().launch {
            // Prunes outdated recent entries once per ViewModel instance, inside a coroutine so
            // construction does not wait for it.
            recentApprovedProductDao.deleteOutdated()
        }
    }

    override fun observeProducts(): StateFlow<ViewState<Set<Product2>>> {
        return selectedProductsState
    }

    override fun navigateToItem(jobSite: Site) {
        getViewModelScope().launch {
            val jobsiteProducts = jobSite.associatedProducts
                .filter {
                    // Only active concrete mixes from the site's own associations count;
                    // associations with no product drop out here.
                    it.product?.type == ProductType.CONCRETE_MIX && it.product?.status == ProductStatus.ACTIVE
                }
                .mapNotNull {
                    it.product
                }
                .toSet()

            // Try to get the default product for this jobsite first
            val jobsiteDefaultProduct = (jobSite.defaultGroutItemId ?: regionService.getUserName())?.let { defaultItemId ->
                jobSite.associatedProducts
                    .firstOrNull { it.product?.id == defaultItemId }
                    ?.product
                    ?: productRepository.fetchProduct(defaultItemId, null, null).await { result ->
                        if (result.isLoading) {
                            // Loading results are mirrored into the shared state; the predicate
                            // returns true, ending the wait, on the first non-loading result.
                            selectedProductsState.setLoadingState()
                        }
                        !result.isLoading
                    }
                        .let { result ->
                            if (result !is SuccessResult) {
                                selectedProductsState.setError(result?.error ?: Throwable())
                                // A failed fetch leaves the state in error and skips the success
                                // set below entirely.
                                return@launch
                            }
                            result.value
                        }
            }

            // Being a set, products that are equal appear once, and a null default product is
            // skipped.
            selectedProductsState.setSuccess(
                buildSet {
                    addAll(jobsiteProducts)
                    addIfNotNull(defaultProduct)
                    addIfNotNull(jobsiteDefaultProduct)
                }
            )
        }
    }

    override fun observeResults(): LiveData<ViewState<List<Entry>>> {
        return products
    }

    override fun search(query: String?, site: Site?) {
        site ?: return
        // Lowercased once so the stored query and the LIKE pattern agree; for example "C30"
        // becomes "%c30%", matching any entry that contains it.
        val query = query?.lowercase(Locale.ROOT) ?: ""
        lastSearchQuery = query

        // Detaching the previous query keeps a single DAO source feeding products, so results from
        // an older query can't overwrite newer ones.
        recentSource?.let { old -> products.removeSource(old) }
        val source = recentApprovedProductDao.getRecent(
                site.siteId, "%$query%"
            )
        recentSource = source
        products.addSource(
            source, CatalogRecentProductsObserver(this, site, query)
        )
    }

    private var recentSource: LiveData<*>? = null

    private fun getCurrentUserProfile(): User? {
        // Reads the cached value without observing; it yields null when no user value is held.
        return userRepository.userLiveData.value as User?
    }

    override fun scrollToItem(site: Site?) {
        // Only records the site for later rebuilds; nothing scrolls here.
        jobSite = site
    }

    override fun onItemSelected(item: Entry?, site: Site?) {
        if (item is ProductListItem) {
            selectedItem = item
            // Replays the last query so a new source is attached and the list can be sent again
            // with the selection marked.
            search(lastSearchQuery, site)
        }
    }

    override fun showSearchResult(
        jobSiteId: String,
        filters: Map<MixProperty, String>,
        searchQuery: String?
    ) {
        getViewModelScope().launch {
            val fetchProductsResult = mixCatalogRepository.fetchProducts(jobSiteId, filters, searchQuery)
                .await { result ->
                    if (result.isLoading) {
                        selectedProductsState.setLoadingState()
                    }
                    !result.isLoading
                }


            if (fetchProductsResult is SuccessResult) {
                // The rebuild reads this value back through getStateValue, so it has to be set
                // first.
                selectedProductsState.setSuccess(fetchProductsResult.result)
                updateProductList(jobSite, recentApprovedProducts, searchQuery)
            } else {
                selectedProductsState.setError(fetchProductsResult?.error ?: Throwable())
            }
        }
    }

    fun updateProductList(
        site: Site?,
        recentApprovedProducts: List<ApprovedProductEntry>,
        query: String?
    ) {
        // Nothing is built when the state yields no value.
        val results = selectedProductsState.getStateValue() ?: return
        // Current-region products feed only the single override row; every other row comes from
        // the other-region products.
        val (currentRegionResults, otherRegionResults) = results.partition { productUtils.isCurrentRegion(it.id) }
        val newProductOptionsOverride: ProductListItem? = currentRegionResults.firstOrNull()?.let {
            // Only the first current-region product becomes a row, and it sits above the recent
            // and default rows.
            ProductListItem.createUnknown(getCurrentUserProfile()?.region, site, it, productUtils, strings, true)
        }
        val items = buildList {
            if (results.size > MAX_RESULTS) {
                add(MixChooserHeader(strings.getString(R.string.kMCapp_genericMix_header_first100Results)))
            }
            addIfNotNull(newProductOptionsOverride)

            // For example, with other-region products A, B and C and recent ids [C, X], C becomes
            // a recent row, X is dropped because it has no match, and A and B follow as default
            // rows.
            recentApprovedProducts
                .mapNotNull { it.productId }
                .mapNotNull { approvedProductId ->
                    otherRegionResults.find { it.id == approvedProductId }
                }.map {
                    ProductListItem.createRecent(getCurrentUserProfile()?.region, site, it, productUtils, strings, true)
                }.also {
                    addAll(it)
                }
                .mapNotNull {
                    it.product?.id
                }
                .let { approvedProductIds ->
                    otherRegionResults
                        .filterNot { product -> approvedProductIds.contains(product.id) }
                }
                .filter { product -> product.matchesQuery(query.orEmpty()) }
                .map { product ->
                    ProductListItem.createDefault(
                        getCurrentUserProfile()?.region,
                        site,
                        product,
                        productUtils,
                        strings,
                        true
                    )
                }
                .sortedWith(compareBy({ it.title }, { it.product?.id }))
                .let { addAll(it) }
        }

        // Marks the final row as last and marks the selection again on the built items before
        // posting.
        products.postSuccess(items.apply {
            lastOrNull()?.let {
                if (it is ProductListItem) {
                    it.isLast = true
                }
            }

            // Reselect the last picked item, if it happens to be in the list
            selectedItem?.let { selectedItem ->
                find { it is ProductListItem && it.product == selectedItem.product }
                    ?.let { it as ProductListItem }?.isSelected = true
            }
        })
    }
}
