/*
 * Backs a mix chooser through two separate channels. One is a StateFlow that setSearchFilter fills
 * with a set of products: the site's active concrete mixes, the helper's default product and one
 * preselected product. A product missing from the site is fetched from the repository, which also
 * relays its loading and error states. The other is a state LiveData of list entries; each search
 * swaps in a new recent-products query from the DAO. ScreenUpdateObserver turns that query's
 * results into the list, reading this class's public fields and getters. Selecting a row stores
 * the selection and reruns the last search, so the list is rebuilt.
 */
package app.search3

import adapters.Entry
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.StringProvider
import app.display.MixDisplayHelper
import app.jobsite.User
import app.order.ProductRepository
import app.orders.request.Product2 as Product
import app.orders.request.ProductListItem
import app.orders.request.ProductStatus
import app.orders.request.ProductType
import approvedproduct.ApprovedProductDao
import app.session2.UserSession
import app.user.UserRepository
import app.catalog.CatalogFilter
import app.socket.events.ScreenUpdateObserver
import network.LoadingState
import site.model.ItemFilterEntry as AssociatedProduct
import site.model.Site
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.AppDispatchers as CoroutineHelper
import network.ErrorState
import network.StateLiveDataFactory
import network.ViewState
import order.await
import network.setError
import network.setLoadingState
import network.setSuccess
import java.util.Locale

class MixChooserViewModel(
  private val recentApprovedProductDao: ApprovedProductDao,
  private val productUtils: MixDisplayHelper,
  private val productRepository: ProductRepository,
  private val regionService: UserSession,
  private val userRepository: UserRepository,
  private val strings: StringProvider,
  coroutineHelper: CoroutineHelper,
  liveDataFactory: StateLiveDataFactory
  ): ViewModel(), MixChooserView {

  private val productsLiveData = liveDataFactory.createStateLiveData<List<Entry>>()

  /**
   * Starts as loading, so collectors see a loading state until setSearchFilter posts.
   */
  private val mixesState: MutableStateFlow<ViewState<Set<Product>>> = MutableStateFlow(LoadingState())

  /**
   * The default product is read on the first set build and then reused; when it is null, it is
   * left out of the set.
   */
  private val lazyProducts = lazy { productUtils.defaultProduct }

  override fun getProductsState(): StateFlow<ViewState<Set<Product>>> {
    return mixesState
  }

  /**
   * Keeps only entries whose product is CONCRETE_MIX and ACTIVE; for example, a site with one
   * active mix and one inactive mix contributes one product.
   */
  override fun setSearchFilter(jobSite: Site) {
    viewModelScope.launch {
      val products: Set<Product> =
        jobSite.associatedProducts.filter {
          it.product?.type == ProductType.CONCRETE_MIX
              && it.product?.status == ProductStatus.ACTIVE
        }
          .mapNotNull { ap: AssociatedProduct -> ap.product }.toSet()
      var preSelected: Product? = null
      // The site's default grout id takes precedence; the session userName is used only when that
      // id is null.
      val preSelectedId = jobSite.defaultGroutItemId ?: regionService.userName
      if (preSelectedId != null) {
        preSelected = jobSite.associatedProducts.find {
          it.product?.id == preSelectedId
        }?.product

        // not among the site's products, so ask the repository
        if (preSelected === null) {
          // The predicate posts loading while the fetch is in progress and stops at the first
          // non-loading state; a null result suspends until the scope is cancelled, so nothing
          // more is posted.
          val remote: ViewState<Product> = productRepository.fetchProduct(
            preSelectedId, null, null
          ).await { if (it.isLoading) mixesState.setLoadingState(); !it.isLoading } ?: awaitCancellation()
          // On error, the flow keeps the error, and the site's products are not posted.
          if (remote is ErrorState) {
            mixesState.setError(remote.error)
            return@launch
          }
          preSelected = remote.value

          //can still be null
        }
      }
      // Because this is a set, a preselected product that equals a site product appears once.
      mixesState.setSuccess(
        buildSet<Product> {
          addAll(products)
          lazyProducts.value?.let { add(it) }
          preSelected?.let { add(it) }
        })
    }
  }

  override fun observeResults(): LiveData<ViewState<List<Entry>>> = productsLiveData

  var searchQuery: String? = null

  private var recentSource: LiveData<*>? = null

  override fun search(query: String?, site: Site?) {
    site?.let {
      // A null query becomes an empty string, so the pattern is "%%" and matches every recent
      // product for the site.
      val lowerQuery = query?.lowercase(Locale.ROOT) ?: ""
      searchQuery = lowerQuery
      // The previous query's source is detached, so only the latest search feeds the list.
      recentSource?.let { old -> productsLiveData.removeSource(old) }
      val source = recentApprovedProductDao
          .getRecent(it.siteId, "%$lowerQuery%")
      recentSource = source
      productsLiveData.addSource(
        source,
        ScreenUpdateObserver(this, it, lowerQuery)
      )
    }
  }

  override fun onItemSelected(item: Entry?, site: Site?) {
    val selected = item as Entry?
    if (selected is ProductListItem) {
      // A row whose type is MIX_CATALOG clears the selection instead of storing it. With a null
      // site, the search below does nothing, so the list is not rebuilt.
      mixSelection = selected.takeIf { it.type != CatalogFilter.MIX_CATALOG }
      search(searchQuery, site)
    }
  }

  override fun setSelectedGroup(group: Product?) {
    selectedItem = group
  }

  /**
   * Reads the user LiveData's current value on every access; null when no user is loaded.
   */
  private val database: User?
    get() = userRepository.user.value

  private var selectedItem: Product? = null
  private var mixSelection: ProductListItem? = null

  // Read by ScreenUpdateObserver when it rebuilds the list: the region check for the override row,
  // the strings, the user (for the region), the list, the selected product and the selected row.
  @JvmField val catalogFilter: MixDisplayHelper = productUtils
  @JvmField val context: StringProvider = strings

  fun getUser(): User? = database

  fun getItems() = productsLiveData

  fun getSelectedProduct(): Product? = selectedItem

  fun getMixSelection(): ProductListItem? = mixSelection

  init {
    // Starts the DAO's deleteOutdated cleanup once per instance, separately from any search or
    // filter call.
    coroutineHelper.defaultScope.launch {
      recentApprovedProductDao.deleteOutdated()
    }
  }

}
