/*
 * Opens country-specific legal documents in the hosting activity's web view from two callbacks,
 * and wires view-model flows to lifecycle-bound collectors once the view is created. Both
 * callbacks pick a string resource by country, resolve it to a URL, then call the activity's
 * openWebView. The view must be a CustomerTicketsFragment at runtime, because several methods cast
 * it to that type.
 */
package app.customer.tickets

import app.activity.BaseActivity
import app.activity.StringProvider
import app.click.LegalAgreementItems
import app.comments.CommentsActions
import app.flow.asValueFlow
import app.ticket.observe.TicketsPresenter
import app.ticket.observe.CollectOrdersState
import app.ticket.observe.CombineSelection
import app.ticket.observe.CombineTransform
import app.ticket.observe.ObserveSelectionPages
import app.ticket.observe.ObserveZoomLevel
import app.ticket.observe.TelnoRioHeightCollector
import app.util2.AppVariantChecker
import com.eltara.k.common.app.collectWhenStarted
import com.eltara.k.common.payload.ticket.TicketsFragment
import com.eltara.k.customer.R
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment
import kotlinx.coroutines.flow.combine
import order.FlowUtils

class CustomerTicketsPresenter(
  @JvmField val viewModel: CustomerTicketsViewModel,
  @JvmField val view: TicketAction,
  commentsActions: CommentsActions,
  val countryConfig: LegalAgreementItems,
  @JvmField val strings: StringProvider,
  appHelper: AppVariantChecker
) : TicketsPresenter(viewModel, view, commentsActions, appHelper, countryConfig), TicketsActions {
  /**
   * Opens the safety warnings page; the first matching country check wins, in the order Mexico,
   * UK, Germany, then the generic URL.
   */
  override fun onRetry() {
    val uriId = when {
      countryConfig.isMexico() -> R.string.common_legalAgreements_safetyWarnings_url_mx
      countryConfig.isUk() -> R.string.common_legalAgreements_safetyWarnings_url_uk
      countryConfig.isGermany() -> R.string.common_legalAgreements_safetyWarnings_url_de
      else -> R.string.common_legalAgreements_safetyWarnings_url
    }
    // The URL is stored as a string resource, so it is resolved here from the chosen resource id.
    val url = countryConfig.strings.getString(uriId)
    // This cast throws if the view is another type, while the safe cast on the activity quietly
    // skips the call when the activity is not a BaseActivity.
    val fragment = view as CustomerTicketsFragment
    (fragment.activity as? BaseActivity)?.openWebView(url, fragment.getString(R.string.kMapp_payloadDetail_listElement_legalSectionSafetyWarnings))
  }

  /**
   * Mexico and the fallback open the general conditions, while the UK and Germany open the
   * standard terms of sale.
   */
  override fun onRefresh() {
    val uriId = when {
      countryConfig.isMexico() -> R.string.common_legalAgreements_generalConditions_url_mx
      countryConfig.isUk() -> R.string.common_legalAgreements_standardTermsOfSale_url_uk
      countryConfig.isGermany() -> R.string.common_legalAgreements_standardTermsOfSale_url_de
      else -> R.string.common_legalAgreements_generalConditions_url
    }
    val url = countryConfig.strings.getString(uriId)
    val title = countryConfig.getSalesConditionsLabel()
    // Only Germany sets this flag, and it is passed to openWebView as its third argument.
    val isDownloadURL = countryConfig.isGermany()
    val fragment = view as CustomerTicketsFragment
    (fragment.activity as? BaseActivity)?.openWebView(url, title, isDownloadURL)
  }

  /**
   * Comment observers are bound and progress is shown before any flow is collected.
   */
  override fun onViewCreated() {
    comments.bindObservers()
    ticketsView.showProgress()

    // The combined flow first emits after both sources have emitted, then on each new value from
    // either source, pairing it with the other's latest value.
    combine(
      ticketsViewModel.getSelectedTicket(),
      ticketsViewModel.getComments(),
      CombineTransform()
    ).collectWhenStarted(ticketsView.getLifecycleOwner(), ObserveSelectionPages(this@CustomerTicketsPresenter))

    FlowUtils.distinctUntilChanged(
      FlowUtils.combine(
        ticketsViewModel.getSelectedTicket(),
        ticketsViewModel.getTicketCounts(),
        ticketsViewModel.getZoomLevel(),
        CombineSelection(this@CustomerTicketsPresenter)
      )
    ).collectWhenStarted(ticketsView.getLifecycleOwner(), CollectOrdersState(this@CustomerTicketsPresenter))

    ticketsViewModel.getCurrentPage().collectWhenStarted(
      ticketsView.getLifecycleOwner(),
      TelnoRioHeightCollector(this@CustomerTicketsPresenter, null) as suspend (Any?) -> Unit
    )

    viewModel.getComments().collectWhenStarted(
      (view as TicketsFragment).getLifecycleOwner(),
      ObservePayloadsContinuation(this, null) as suspend (Any?) -> Unit
    )

    viewModel.getTicketsList()
      .asValueFlow()
      .collectWhenStarted((view as TicketsFragment).getLifecycleOwner(), ObserveScreensContinuation(this, null) as suspend (Any?) -> Unit)

    ticketsViewModel.getZoomLevel().collectWhenStarted(
      ticketsView.getLifecycleOwner(),
      ObserveZoomLevel(this)
    )

    // Shows the sales conditions label as a message each time the view is created.
    ticketsView.showMessage(legalAgreements.getSalesConditionsLabel())

    // Shows the position of the selected ticket within the list in the title
    combine(
        viewModel.getTicketsList(),
        viewModel.getSelectedTicket()
      ) { screens, selectedScreen ->
        val i = screens.indexOf(selectedScreen)
        // indexOf returns -1 when the selected ticket is not in the list, and then no title is
        // shown. For example, the third of five tickets gives "3" and "5". The collector lambda is
        // empty, so collecting only drives this transform.
        if (i != -1) {
        val title = strings.formatString(
          R.string.kMCapp_payloadDetail_title,
          (i + 1).toString(),
          screens.size.toString()
        )
        ((view as CustomerTicketsFragment).activity as? BaseActivity)?.showInfo(
          title)
      }
      }.collectWhenStarted((view as TicketsFragment).getLifecycleOwner()) {}

    }

}
