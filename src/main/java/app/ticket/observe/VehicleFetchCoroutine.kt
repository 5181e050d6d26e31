/*
 * Builds the state stream for one vehicle id. A fetch starts through the use case's vehicle view
 * model, its loading states are passed on, and the first state that is not loading decides what
 * follows. An error is re-emitted without data and ends the stream. A success switches to watching
 * the view model's vehicleStates map, picking out this id's vehicle through VehicleFlowMapper and
 * VehicleFlowCollector, seeded with the fetched one. Collecting the flow from toFlow starts it.
 */
package app.ticket.observe

import androidx.lifecycle.asFlow
import app.vehicle2.Vehicle
import app.vehicle.fetchVehicle
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.withDefault
import order.await

internal suspend fun FlowCollector<ViewState<Vehicle>>.fetchAndObserveVehicle(
    useCase: FetchAndObserveVehicleUseCase,
    vehicleId: String
) {
    val vehicleFlow = useCase.vehicleViewModel.fetchVehicle(vehicleId, false)
    // Loading states are re-emitted as fresh LoadingState values, and the predicate turns true
    // once a state is not loading.
    val initialState: ViewState<Vehicle>? = vehicleFlow.await { state ->
        when (state) {
            is LoadingState -> emit(LoadingState<Vehicle>())
            else -> Unit
        }
        state !is LoadingState
    }
    // Without a first settled state the flow stays suspended until cancelled
    val state: ViewState<Vehicle> = initialState ?: awaitCancellation()
    // Only the error's cause is carried over; any data is dropped, and the stream ends since
    // nothing below handles errors.
    when (state) {
        is ErrorState -> emit(ErrorState<Vehicle>(state.error, null))
        else -> Unit
    }
    when (state) {
        is SuccessResult<Vehicle> -> {
            val seed = state.result
            val statesFlow = useCase.vehicleViewModel.vehicleStates.asFlow()
            // There is no distinctUntilChanged here, so every map update that still holds this
            // vehicle emits a SuccessResult, even when the vehicle is unchanged.
            VehicleFlowMapper(statesFlow, vehicleId).withDefault(seed)
                .collect { updatedVehicle ->
                    emit(SuccessResult<Vehicle>(updatedVehicle))
                }
        }

        else -> Unit
    }
}

private class VehicleFlowMapper(
    private val source: Flow<Map<String, ViewState<Vehicle>>>,
    private val vehicleId: String
) : Flow<Vehicle> {
    override suspend fun collect(collector: FlowCollector<Vehicle>) {
        source.collect(VehicleFlowCollector(collector, vehicleId))
    }
}

private class VehicleFlowCollector(
    private val collector: FlowCollector<Vehicle>,
    private val vehicleId: String
) : FlowCollector<Map<String, ViewState<Vehicle>>> {
    override suspend fun emit(value: Map<String, ViewState<Vehicle>>) {
        // No emission happens when the id is absent from the map or its entry holds a null value.
        val vehicle = value[vehicleId]?.value
        if (vehicle != null) collector.emit(vehicle)
    }
}

/**
 * One vehicle's states as a flow (see fetchAndObserveVehicle): the ticket data source combines it
 * with the site and the plant of a load.
 */
class VehicleFetchCoroutine(
    private val useCase: FetchAndObserveVehicleUseCase,
    private val vehicleId: String
) {
    fun toFlow(): Flow<ViewState<Vehicle>> = kotlinx.coroutines.flow.flow { fetchAndObserveVehicle(useCase, vehicleId) }
}
