/*
 * Drives a mix catalog filter overview screen: it reads items and the chosen filter from a
 * MixChooserStore and validation errors from a CreateOrderViewModel, both fetched lazily on first
 * use. saveSelection loads items if none are cached, wires the show-results button and collects
 * the item and error flows while the fragment's view is started. clearFilters reruns the current
 * query with no filters, shows loading until a final state arrives, then commits the result or
 * reports the error. selectFilter stores a catalog entry and navigates to the selection screen,
 * and showResults pops back. The methods that touch the UI cast view to GalraBexOverviewFragment.
 */
package app.galrabex.presenter

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.activity.StringProvider
import app.customer.mixcatalog.MixChooserListener
import app.customer.mixcatalog.MixChooserStore
import app.jobsite.view.SelectableFilterBuilder
import app.order.create.CreateOrderViewModel
import app.search4.MixProperty
import app.utils.ConnectionDialogs
import com.eltara.k.common.app.collectWhenStarted
import com.eltara.k.common.app.setOnClick
import com.eltara.k.customer.orders.create.item.mix.catalog.overview.GalraBexOverviewFragment
import dagger.Lazy as AddressSource
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.combine
import network.ErrorState
import network.LoadingState
import network.NetworkStateMonitor
import network.SuccessResult
import network.getStateValue
import kotlinx.coroutines.flow.firstOrNull as collectUntil

class GalraBexOverviewPresenter constructor(
  private val lazyMainModel: AddressSource<MixChooserStore>,
  private val lazyCreateOrderModel: AddressSource<CreateOrderViewModel>,
  @JvmField val view: GalraBexOverviewView,
  @JvmField val titleHandler: MixChooserListener,
  @JvmField val analytics: SelectableFilterBuilder,
  @JvmField val networkStateHelper: AddressSource<NetworkStateMonitor>,
  @JvmField val strings: StringProvider
) : GalraBexPresenter, MixChooserListener {

  /**
   * The delegate defers the Dagger Lazy lookup until first access, so constructing the presenter
   * does not build the store.
   */
  private val mainModel: MixChooserStore by lazy { lazyMainModel.get() }

  private val createOrderModel: CreateOrderViewModel by lazy { lazyCreateOrderModel.get() }

  override fun reload() {
    // Resubmits the current query together with the current validation errors.
    mainModel.saveSelection(mainModel.query, createOrderModel.validationErrors.value)
  }

  override fun clearFilters() {
    // Throws ClassCastException if the view is not a GalraBexOverviewFragment.
    val fragment = view as GalraBexOverviewFragment
    // The block is tied to the view lifecycle, so it pauses while the view is stopped and is
    // cancelled when the view is destroyed, before any fragment UI call.
    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      // Waits for the first state that is no longer loading; suspends until cancelled if none arrives
      val finalState = mainModel.searchItems(mainModel.query, emptyMap())
        .collectUntil { state ->
          if (state is LoadingState) {
            state.isLoading
            state.error
            fragment.showLoading()
          }
          // Returning true ends firstOrNull at the first non-loading state, so Loading, Loading,
          // Success shows loading twice and yields Success.
          state !is LoadingState
        }
        ?: awaitCancellation()
      // When the search ends in an error, loading is hidden before either the network issue or
      // the dialog.
      finalState.apply {
        // The result is committed and validation errors are cleared to match the empty filter map
        // used for this search.
        if (this is SuccessResult) {
          val result = this.result
          fragment.hideLoading()
          mainModel.select(result)
          createOrderModel.setValidationErrors(emptyMap())
        }
        if (this is ErrorState) {
          fragment.hideLoading()
          // When offline, only the network issue is shown. When online,
          // the unable-to-connect dialog is offered with ClearFiltersAction for this fragment.
          if (!networkStateHelper.get().isOnline()) {
            fragment.showNetworkIssue()
          } else {
            fragment.context?.let { nonNullContext ->
              ConnectionDialogs.showUnableToConnectDialog(
                fragment.alertDialogBuilderWrapper.get(),
                nonNullContext,
                EmptyAction.INSTANCE as () -> Unit,
                ClearFiltersAction(fragment) as () -> Unit
              )
            }
          }
        }
      }
    }
  }

  override fun saveSelection() {
    // Loads only when the items flow holds no state value yet, so a cached catalog is not
    // refetched.
    if (mainModel.observeItems()
        .getStateValue() == null
    ) {
      mainModel.saveSelection(mainModel.query, createOrderModel.validationErrors.value)
    }
    val fragment = view as GalraBexOverviewFragment
    fragment.binding.showResults.setOnClick(ShowResultsAction(fragment))
    // combine emits once both flows have a value and again on each change to either one.
    combine(
      mainModel.observeItems(),
      createOrderModel.validationErrors,
      CollectCategoriesTransform(null) as suspend (Any?, Any?) -> Any?
    )
      .collectWhenStarted(fragment.viewLifecycleOwner, CollectCategoriesCollector(this, null) as suspend (Any?) -> Unit)
    // Validation errors are also collected on their own, separate from the combined stream.
    createOrderModel.validationErrors
      .collectWhenStarted(fragment.viewLifecycleOwner, CollectSelectedItemsTransform(this, null) as suspend (Any?) -> Unit)
  }

  override fun selectFilter(category: MixProperty) {
    // If there is no state, no catalog or no entry for the category, nothing is stored and no
    // navigation happens.
    mainModel.observeItems()
      .getStateValue()
      ?.catalog
      ?.get(category)
      ?.let {
        mainModel.setTarget(it)
        val fragment = view as GalraBexOverviewFragment
        fragment.findNavController()
          .navigate(
            com.eltara.k.customer.R.id.action_filterOverviewFragment_to_filterSelectionFragment,
            null
          )
      }
  }

  override fun showResults() {
    val fragment = view as GalraBexOverviewFragment
    // Leaves the overview by returning to the previous back stack destination.
    fragment.findNavController()
      .popBackStack()
  }

  override fun onMixSelected(title: String) {
    // Passes the title to the injected listener, so this presenter's own listener role only
    // delegates.
    titleHandler.onMixSelected(title)
  }
}
