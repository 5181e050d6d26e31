/*
 * Drives a search screen for choosing a mix. onCreate sets the app bar title and, only when a job
 * site is present, scrolls to that site, makes its id the store query, clears the search text and
 * starts three lifecycle-bound collectors: debounced search text, products and validation errors.
 * Choosing a product entry copies its default slump and price into the order item model, then pops
 * the chooser graph. The order item, store and create-order models come from injected Lazy
 * providers through kotlin.Lazy wrappers. onDestroy clears the search only if the products have
 * loaded successfully.
 */
package app.catalog.mix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.activity.StringProvider
import app.customer.mixcatalog.MixChooserStore
import app.display.MixDisplayHelper
import app.order.ProductRepository
import app.order.create.CreateOrderViewModel
import app.order.create.JobSiteSource
import app.order.create.OrderTitleSource
import app.order3.OrderItemViewModelApi
import app.orders.request.ProductListItem
import app.search2.SearchPresenterBase
import app.search2.SearchScreen
import app.util2.AppLogger
import adapters.Entry
import dagger.Lazy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.NetworkStateMonitor
import network.SuccessResult
import order.FlowUtils
import com.eltara.k.common.app.launchAndRepeatOnLifecycle
import com.eltara.k.common.app.launchWhenStarted
import com.eltara.k.customer.R
import com.eltara.k.customer.orders.create.api.SearchFragment
import com.eltara.k.customer.orders.create.item.mix.chooser.CatalogMixChooserFragment

class CatalogMixChooserPresenter(
    private val view7: SearchScreen<Entry>,
    lazySearchModel: Lazy<OrderTitleSource>,
    @JvmField val strings: StringProvider,
    @JvmField val displayHelper: MixDisplayHelper,
    @JvmField val catalogView: CatalogMixChooserView,
    private val lazyGalraBexModel: Lazy<MixChooserStore>,
    private val lazyCreateOrderItemModel: Lazy<OrderItemViewModelApi>,
    private val lazyCreateOrderModel: Lazy<CreateOrderViewModel>,
    @JvmField val productRepository: ProductRepository,
    private val enabled: Boolean,
    networkStateHelper: NetworkStateMonitor,
    lazyJobSiteProvider: Lazy<JobSiteSource>
) :
    SearchPresenterBase<Entry>(
        view7,
        catalogView,
        lazySearchModel,
        lazyJobSiteProvider,
        networkStateHelper
    ),
    CatalogMixChooserObserver {

    /**
     * Each lazy wrapper calls its Lazy.get() at most once, on first use.
     */
    private val createOrderItemModel: kotlin.Lazy<OrderItemViewModelApi> =
        lazy { lazyCreateOrderItemModel.get() }

    @JvmField val galraBexModel: kotlin.Lazy<MixChooserStore> = lazy { lazyGalraBexModel.get() }

    private val createOrderModel: kotlin.Lazy<CreateOrderViewModel> = lazy { lazyCreateOrderModel.get() }

    /**
     * The first read resolves the injected provider through the lazy wrapper, and every later read
     * returns that same instance.
     */
    val orderItemModel: OrderItemViewModelApi
        get() = createOrderItemModel.value

    private val createOrderModelValue: CreateOrderViewModel
        get() = createOrderModel.value

    //<editor-fold desc="Add an Item">

    // Click
    override fun bindViews(item: Entry, vararg sharedTransitionViews: View) {
        super.bindViews(item, *sharedTransitionViews)
        // Entries that are not product items get only the base binding, with no model update and
        // no navigation.
        if (item !is ProductListItem) {
            return
        }

        // The current live item is compared with the chosen product, so picking the same product
        // again leaves the name and price as they are. A null product skips the update but still
        // navigates back.
        item.product?.also { product ->
            if (orderItemModel.getOrderItemLive().value != product) {
                orderItemModel.setName(product.defaultSlump)
                orderItemModel.addItemPrice(product)
            }
        }

        (view7 as SearchFragment<*, *>).viewLifecycleOwner.lifecycleScope.launch {
            // The pop runs on the view lifecycle scope after a 50 ms delay. If that scope is
            // cancelled first, no navigation happens. Popping with inclusive true also removes
            // mixChooserGraph itself.
            delay(50)

            (view7 as CatalogMixChooserFragment).findNavController()
                .popBackStack(R.id.mixChooserGraph, true)
        }
    }

    //</editor-fold>

    private fun showFilterCount(filterCount: Int) {
        // The filter count is formatted into the button title. For example, a count of 3 fills the
        // format string's placeholder with 3.
        val buttonTitle =
            strings.formatString(R.string.kMCapp_createNewOrderMix_filter_filter, filterCount)
        (view7 as CatalogMixChooserFragment).setFilterTitle(buttonTitle)
    }

    //<editor-fold desc="Lifecycle">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.setTitle(strings.getString(R.string.kMCapp_genericMix_appBar_title))

        // Without a job site, onCreate stops here: no query, no product collection and no filter
        // count, though the title is already set.
        val site = searchSettings.jobSite.value ?: return
        catalogView.scrollToItem(site)

        val lifecycleOwner = (view7 as SearchFragment<*, *>).viewLifecycleOwner
        lifecycleOwner.launchAndRepeatOnLifecycle(Lifecycle.State.STARTED) {
            // Search text changes are deduplicated, then debounced: several changes within 500 ms
            // produce one showSearchResult with the latest value, and a null search text is shown
            // as "".
            FlowUtils.debounce(
                FlowUtils.distinctUntilChanged(createOrderModelValue.searchText.asFlow()),
                500L
            )
                .collect {
                    catalogView.showSearchResult(
                        galraBexModel.value.query,
                        createOrderModelValue.validationErrors.value,
                        it.orEmpty()
                    )
                }
        }

        // showSearchResult reads the store's query each time it emits instead of capturing it
        // once, so later emissions see this site id.
        galraBexModel.value.setQuery(site.siteId)
        viewModel.setSearchText("")
        viewModel.setSearchSubText(strings.getString(R.string.kMCapp_orderMix_hint_searchField))

        val httpState = catalogView.observeProducts()
        // A single continuation bound to this site is created here and reused for every product
        // state emission.
        val continuation = CollectProductsContinuation(this, site, null)
        launchWhenStarted(lifecycleOwner) {
            httpState.collect {
                continuation.invoke(it, null)
            }
        }

        lifecycleOwner.launchAndRepeatOnLifecycle(Lifecycle.State.STARTED) {
            createOrderModelValue.validationErrors.collect {
                // The filter count is the number of validation errors. Two errors set a title
                // formatted with 2, and each new emission rewrites the title.
                showFilterCount(it.size)
            }
        }
    }

    override fun onDestroy() {
        // This reads only the current product state and does not collect. Any state other than
        // SuccessResult, loading included, is logged and the search is kept.
        val productState = catalogView.observeProducts().value

        if (productState is SuccessResult<*>) {
            view.clearSearch()
        } else {
            AppLogger.warn("UI", "On open search pressed but products not yet loaded")
        }
    }

    //</editor-fold>
}
