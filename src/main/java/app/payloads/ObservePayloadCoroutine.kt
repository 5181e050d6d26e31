package app.payloads

import android.view.View
import app.cart.CalculationType
import app.customer.tickets.CustomerTicketsData
import app.customer.tickets.TicketFreshness
import app.map.awaitWhenCreated
import app.model3.BatchStatus
import app.ticket.observe.SelectionState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.eltara.k.common.order.map.PayloadState
import com.eltara.k.common.order.map.TruckStatus
import com.eltara.k.customer.R
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import network.ViewState

/**
 * Observes the selected payload of a [MapHeaderPresenter] and keeps the
 * customer-tickets map header up to date.
 *
 * Behavior:
 * 1. `combine` two flows: the viewModel's selection state and the
 *    customer-tickets list `ViewState`. The combine lambda finds the
 *    matching ticket (or null).
 * 2. The collector computes the overlay text or the truck location from
 *    the ticket, then
 *        a. waits for the map and shows truck, order and plant on it
 *        b. shows the overlay with the text and the truck icon if there is
 *           a text, hides it otherwise
 */
class ObservePayloadCoroutine(
    private val presenter: MapHeaderPresenter,
) {
    suspend fun run(scope: CoroutineScope) {
        val selectionFlow = presenter.viewModel.getSelectedTicket()
        val ticketsFlow = presenter.viewModel.observeTickets()
        // Emits only after both flows have emitted, then on each change of either. Null results
        // are dropped, so the header keeps its last content when nothing matches.
        combine(selectionFlow, ticketsFlow) { state, ticketsResult ->
            SelectedTicketFinder(state, ticketsResult).find()
        }.filterNotNull().collect(TruckOverlayCollector(presenter, scope))
    }

    /**
     * Resolves the selected ticket from the combine inputs, returning
     * the matching [CustomerTicketsData], or null.
     */
    private class SelectedTicketFinder(
        private val state: SelectionState,
        private val ticketsResult: ViewState<List<CustomerTicketsData>>,
    ) {
        fun find(): CustomerTicketsData? {
            // No ticket list loaded yet means no match.
            val tickets = ticketsResult.value ?: return null
            val selectedId = (state as? SelectionState.Selected)?.payloadId
            return tickets.firstOrNull { it.payload.id == selectedId }
        }
    }

    /**
     * Receives the matching ticket and dispatches the truck-overlay update.
     */
    private class TruckOverlayCollector(
        private val presenter: MapHeaderPresenter,
        private val scope: CoroutineScope,
    ) : FlowCollector<CustomerTicketsData> {
        override suspend fun emit(value: CustomerTicketsData) {
            val payload = value.payload
            val vehicle = value.vehicle
            val order = value.order
            val plant = value.plant

            // Either a message to show instead of the truck, or the truck's location.
            val messageAndLocation: Pair<Int?, LatLng?> =
                when {
                    // Branch order matters: delivered and ticketed come first, and PRE_CALCULATED or
                    // AVERAGE quality must be tested before the plain recent-vehicle case, which
                    // would otherwise catch it.
                    payload?.status == BatchStatus.DELIVERED ->
                        Pair(R.string.kMCapp_orderPayloadDetail_text_deliveredLoad, null)
                    payload?.status == BatchStatus.TICKETED ->
                        Pair(R.string.kMCapp_orderPayloadDetail_text_ticketedLoad, null)
                    TicketFreshness.isRecent(vehicle) && when (payload?.payloadETAQuality) {
                        CalculationType.PRE_CALCULATED, CalculationType.AVERAGE -> true
                        else -> false
                    } ->
                        Pair(R.string.kMCapp_payloadDetail_text_truckNotvisibleforAtaPta, null)
                    TicketFreshness.isRecent(vehicle) ->
                        Pair(R.string.kMCapp_payloadDetail_text_truckNotvisible, null)
                    else ->
                        Pair(null, vehicle?.location?.toLatLng())
                }
            // A truck location is only set when there is no text, so the map shows the truck only
            // without an overlay.
            val ticketText = messageAndLocation.first?.let {
                presenter.headerState.strings.getString(it)
            }
            val truckLocation = messageAndLocation.second

            // Without a vehicle, or below without a vehicle name, neither the map nor the overlay
            // is touched, so an earlier overlay stays as it was.
            if (vehicle != null) {
                val truckName = vehicle.externalId ?: return

                val plantPosition = plant?.location?.toLatLng()
                val orderPosition = order.location?.toLatLng()

                // Throws ClassCastException if the presenter's view is any other type.
                val view = presenter.view as CustomerTicketsFragment
                (view.map.getValue(view, CustomerTicketsFragment.PROPERTIES[2]) as Deferred<GoogleMap>).awaitWhenCreated(view.viewLifecycleOwner, MapMarkersBlock(view, truckLocation,
                        truckName, orderPosition, plantPosition) as (GoogleMap) -> Unit)

                if (ticketText != null) {
                    val payloadState =
                        when (payload.status) {
                            BatchStatus.TICKETED -> PayloadState.TICKETED
                            BatchStatus.LOADING,
                            BatchStatus.EN_ROUTE,
                            BatchStatus.ON_SITE,
                            BatchStatus.POURING -> PayloadState.DELIVERING
                            BatchStatus.DELIVERED -> PayloadState.DELIVERED
                            else -> PayloadState.TICKETED
                        }
                    view.binding13.mapOverlayText.text = ticketText
                    val truckStatus =
                        if (TicketFreshness.isRecent(vehicle) && payloadState != PayloadState.DELIVERED)
                            TruckStatus.OFFLINE
                        else TruckStatus.ONLINE
                    val truckIcon = view.binding13.truckIcon
                    truckIcon.setText(truckName)
                    truckIcon.setPayloadState(payloadState)
                    truckIcon.setTruckStatus(truckStatus)
                    view.binding13.mapOverlayLayout.visibility = View.VISIBLE
                } else {
                    // The overlay is hidden whenever there is no text, including when the truck is
                    // placed on the map.
                    view.binding13.mapOverlayLayout.visibility = View.GONE
                }
            }
        }
    }
}
