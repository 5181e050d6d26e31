package app.ticket.observe

import app.vehicle2.Vehicle
import kotlinx.coroutines.flow.FlowCollector
import network.ViewState

/** The body of a flow that fetches one vehicle and then follows it (see fetchAndObserveVehicle). */
class FetchVehicleDetailsCoroutine(
    private val fetchAndObserve: FetchAndObserveVehicleUseCase,
    private val id: String,
) : suspend (FlowCollector<ViewState<Vehicle>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ViewState<Vehicle>>) {
        collector.fetchAndObserveVehicle(fetchAndObserve, id)
    }
}
