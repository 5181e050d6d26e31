/*
 * Holds the state of one ticket-details screen as StateFlows: the loaded tickets, the selected
 * location, the zoom level and the selected tab. On creation it invokes the injected dependency
 * with the order and order item ids. Each emission is written into the ticket state, and the
 * comments flow derives payload lists from it. Setters overwrite values directly, and the view
 * reads them back through the observe methods.
 */
package app.customer.tickets

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import app.ticket.model.TicketIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import app.model3.Payload
import app.report2.ReportRepository
import app.ticket.observe.TicketsViewModel

class TicketDetailsViewModel(
    private val fetchObserveUseCase: CustomerTicketsDependencies,
    reportRepository: ReportRepository,
    private val ticketIds: TicketIds,
) : TicketsViewModel(reportRepository), CustomerTicketsViewModel {


    private val selectedLocation = MutableStateFlow<ViewState<LatLng>>(LoadingState())
    private val zoom = MutableStateFlow(17f)
    private val mapType = MutableStateFlow(1)
    private var mapVisible = true

    override fun setLoading(b: Boolean) {
        mapVisible = b
    }

    override fun setSelectedLocation(location: LatLng) {
        // The let ignores the previous state, so a loading or a success state alike becomes a
        // success holding the new location.
        selectedLocation.value = selectedLocation.value.let { SuccessResult(location) }
    }

    override fun observeZoom(): StateFlow<Float> {
        return zoom
    }

    /**
     * Stops mapping when no collector remains, but the last value stays cached without expiry, so
     * later subscribers get it instead of the initial loading state.
     */
    override fun getComments(): StateFlow<ViewState<List<Payload>>> {
        return orderItemTickets
    }

    override fun observeLocation(): StateFlow<ViewState<LatLng>> {
        return selectedLocation
    }

    override fun getOrderIds(): TicketIds {
        return ticketIds
    }

    override fun isScrollPending(): Boolean {
        return mapVisible
    }


    override fun observeTickets(): StateFlow<ViewState<List<CustomerTicketsData>>> {
        return ticketsState
    }

    override fun setZoom(f: Float) {
        zoom.value = zoom.value.let { f }
    }

    override fun setSelectedTab(index: Int) {
        mapType.value = mapType.value.let { index }
    }

    override fun observeSelectedTab(): StateFlow<Int> {
        return mapType
    }


    /**
     * Declared before orderItemTickets and the init block, which both read it during construction;
     * placing it below them would leave it null at that point.
     */
    private val ticketsState =
        MutableStateFlow<ViewState<List<CustomerTicketsData>>>(LoadingState())

    // The payloads of the tickets, keeping the state (success, error, loading) of the tickets.
    private val orderItemTickets: StateFlow<ViewState<List<Payload>>> =
        ticketsState.map { list ->
            when (list) {
                is SuccessResult -> SuccessResult(list.result.map(CustomerTicketsData::payload))
                is ErrorState -> ErrorState(list.error,
                    list.value?.map(CustomerTicketsData::payload))
                is LoadingState -> LoadingState(list.value?.map(CustomerTicketsData::payload),
                    list.error)
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(replayExpirationMillis = Long.MAX_VALUE),
            LoadingState()
        )

    /**
     * The collection lasts until viewModelScope is cancelled, and each emission replaces the whole
     * ticket state.
     */
    init {
        viewModelScope.launch {
            val useCase =
                fetchObserveUseCase
            useCase(ticketIds.orderId,
                ticketIds.orderItemId)
                .collect { ticketsState.value = it }
        }
    }
}
