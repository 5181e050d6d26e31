/*
 * Drives a selection screen for one filter property of the current target. When the view is
 * created, it reads the value stored for the target's type in createOrderModel.validationErrors
 * and marks it selected. If a value is stored, it postpones the enter transition while it searches
 * with that property left out, and a one-second timer falls back to mainModel's items. A combined
 * flow of results, target and pre-search is always passed to view.showFilterItems. Clicking an
 * item toggles it. Deselecting saves the current pre-search with the reduced filters at once.
 * Selecting runs a new search, saves the result and filters on success and goes back, or shows a
 * dialog on error. The view is cast to GalraBexSelectionFragment and BaseFragment, so any other
 * view type throws.
 */
package app.galrabex

import androidx.lifecycle.lifecycleScope
import dagger.Lazy as AddressSource
import app.customer.mixcatalog.MixChooserListener
import app.customer.mixcatalog.MixChooserStore
import app.order.create.CreateOrderViewModel
import app.productfilter.MixCatalogPreSearch
import app.search4.MixProperty
import app.activity.StringProvider as StringResolver
import com.eltara.k.common.app.launchWhenStarted
import com.eltara.k.common.app.plus
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.orders.create.item.mix.catalog.selection.GalraBexSelectionFragment
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import privaza.GalraBexTracker
import network.ErrorState
import network.LoadingState
import network.NetworkStateMonitor
import network.SuccessResult
import network.getStateValue

class GalraBexSelectionPresenter(
    private val viewModel: GalraBexSelectionViewModel,
    private val lazyMainModel: AddressSource<MixChooserStore>,
    private val lazyCreateOrderModel: AddressSource<CreateOrderViewModel>,
    @JvmField val view: GalraBexSelectionView,
    @JvmField val parent: MixChooserListener,
    @JvmField val tracker: GalraBexTracker,
    private val networkStateHelper: NetworkStateMonitor,
    @JvmField val strings: StringResolver
) : GalraBexListener, MixChooserListener {

    /**
     * Resolved on first access, so the lazy sources are not touched until a callback needs them.
     */
    val mainModel: MixChooserStore by lazy { lazyMainModel.get() }
    private val createOrderModel: CreateOrderViewModel by lazy { lazyCreateOrderModel.get() }

    override fun onViewCreated() {
        // Without a target this whole block is skipped, but the filter flow below is still
        // collected.
        mainModel.observeTarget().value?.let { target ->
            val selectedMixType = createOrderModel.validationErrors.value[target.type] as String?
            viewModel.setSelectedItem(selectedMixType)

            // A stored value means the list opens filtered, so the enter transition waits for that
            // search.
            if (selectedMixType != null) {
                // Shared by the timer and the collector so that only the first of them starts the
                // postponed transition.
                var transitionStarted = false
                view.postponeEnterTransition()

                // Falls back to the unfiltered items if no result has started the transition within a second
                (view as GalraBexSelectionFragment).viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000)
                    if (!transitionStarted) {
                        transitionStarted = true
                        viewModel.updateState(mainModel.observeItems().getStateValue())

                        view.startPostponedEnterTransition()
                    }
                }

                // Searches with this property removed: filters {A to x, B to y} with target type A
                // search with {B to y}.
                val mixesFlow = mainModel.searchItems(mainModel.query, createOrderModel.validationErrors.value - target.type)

                launchWhenStarted((view as GalraBexSelectionFragment).viewLifecycleOwner) {
                    mixesFlow.collectLatest { stateResult ->
                        if (stateResult is LoadingState) {
                            stateResult.value
                            stateResult.error
                            // collectLatest cancels this delay when a newer state arrives, so
                            // showLoading runs only after a full second of loading.
                            delay(1000)

                            (view as BaseFragment)
                                .showLoading()
                        }

                        if (stateResult is SuccessResult) {
                            // The cast throws if a success carries any other result type.
                            val result = stateResult.result as MixCatalogPreSearch

                            // Only the first result starts the transition. Any later result,
                            // including one after the timeout fallback, hides the loading instead.
                            if (!transitionStarted) {
                                transitionStarted = true
                                view.startPostponedEnterTransition()
                            } else {
                                (view as BaseFragment)
                                    .hideLoading()
                            }

                            viewModel.updateState(result)
                        }

                        if (stateResult is ErrorState) {
                            // On error the list falls back to mainModel's current items, and the
                            // transition or loading is settled just as for a success.
                            viewModel.updateState(mainModel.observeItems().getStateValue())

                            if (!transitionStarted) {
                                transitionStarted = true
                                view.startPostponedEnterTransition()
                            } else {
                                (view as BaseFragment)
                                    .hideLoading()
                            }
                        }
                    }
                }
            } else {
                // With no stored value the transition is never postponed and mainModel's items are
                // shown directly.
                viewModel.updateState(
                    result = (
                        mainModel.observeItems().getStateValue()
                    )
                )
            }
        }

        // Under combine semantics this emits once all three flows have emitted, then again on each
        // later emission of any of them.
        val filterStateFlow = combine(
            flow = viewModel.observeResults(),
            flow2 = mainModel.observeTarget(),
            flow3 = viewModel.observePreSearch()
        ) { results, target, preSearch -> Triple(results, target, preSearch) }

        launchWhenStarted((view as GalraBexSelectionFragment).viewLifecycleOwner) {
            filterStateFlow.collect { (results, target, preSearch) ->
                view.showFilterItems(results, target, preSearch)
            }
        }
    }

    /**
     * Re-reads the stored value for the current target and marks it selected; it does nothing
     * without a target.
     */
    override fun restoreSelection() {
        mainModel.observeTarget().value?.let { target ->
            val selectedMixType = createOrderModel.validationErrors.value[target.type] as String?

            viewModel.setSelectedItem(selectedMixType)
        }
    }

    /**
     * Filters chosen elsewhere go through the same search-then-go-back path as a newly selected
     * item.
     */
    override fun onFiltersApplied(selectedFilters: Map<MixProperty, String>) {
        updateFilterAndGoBack(selectedFilters)
    }

    override fun onItemClick(item: String) {
        mainModel.observeTarget().value?.let { target ->
            val selectedFiltersWas = item == createOrderModel.validationErrors.value[target.type]
            val selectedFilters = if (selectedFiltersWas) {
                viewModel.setSelectedItem(null)
                createOrderModel.validationErrors.value - target.type
            } else {
                viewModel.setSelectedItem(item)
                createOrderModel.validationErrors.value + (target.type to item)
            }

            // Deselecting keeps the screen open and saves the reduced filters only if a pre-search
            // exists; selecting searches anew and leaves the screen on success.
            if (selectedFiltersWas) {
                viewModel.observePreSearch().value?.let { preSearch ->
                    mainModel.select(preSearch)
                    createOrderModel.setValidationErrors(selectedFilters)
                }
            } else {
                updateFilterAndGoBack(selectedFilters)
            }
        }
    }

    /**
     * Forwarded to the parent listener unchanged.
     */
    override fun onMixSelected(title: String) {
        parent.onMixSelected(title)
    }

    /**
     * Commits nothing unless the search succeeds; on error the same filters are handed to the
     * dialog.
     */
    private fun updateFilterAndGoBack(selectedFilters: Map<MixProperty, String>) {
        (view as GalraBexSelectionFragment).viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The first state that is not loading decides the outcome; if the flow ends with only
            // loading states, the coroutine suspends until its scope is cancelled, so nothing
            // below runs.
            val request = mainModel.searchItems(mainModel.query, selectedFilters)
            // Waits for the first state that is no longer loading
            val stateResult = request.firstOrNull { stateResult ->
                if (stateResult is LoadingState) {

                    stateResult.value
                    stateResult.error
                    (view as BaseFragment)
                        .showLoading()
                }
                // Returning false for each loading state keeps firstOrNull waiting, and loading is
                // shown for every one of them.
                stateResult !is LoadingState
            } ?: awaitCancellation()

            if (stateResult is SuccessResult) {
                val result = stateResult.result as MixCatalogPreSearch
                (view as BaseFragment)
                    .hideLoading()

                // Order matters: the selection and the filters are saved before the screen goes
                // back to the overview, which reads them.
                mainModel.select(result)
                createOrderModel.setValidationErrors(selectedFilters)

                (view as GalraBexSelectionFragment).viewLifecycleOwner.lifecycleScope.launch { (view as GalraBexSelectionFragment).findNavController().popBackStack() }

            }

            if (stateResult is ErrorState) {
                (view as BaseFragment)
                    .hideLoading()
                // An error while online gets the error dialog; offline, the no-connection dialog
                // is shown instead.
                if (networkStateHelper.isOnline()) {
                    (view as GalraBexSelectionFragment).showErrorDialog(selectedFilters)
                } else {
                    (view as GalraBexSelectionFragment).showNoConnectionDialog(selectedFilters)
                }
            }
        }
    }
}
