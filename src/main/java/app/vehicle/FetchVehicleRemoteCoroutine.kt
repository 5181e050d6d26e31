/*
 * Fetches a vehicle from the service on the default context and wraps a successful payload in
 * Vehicle, then stores the success or the error under the id in vehicleStates and returns what
 * that put call yields.
 */
package app.vehicle

import app.vehicle2.Vehicle
import kotlinx.coroutines.withContext
import network.SuccessState
import network.ViewState
import network.putErrorForKey
import network.putSuccessForKey

suspend fun VehicleViewModel.fetchVehicleRemote(vehicleId: String): ViewState<Vehicle> {
    val call = vehicleService.fetchVehicle(vehicleId)
    val state = withContext(coroutineHelper.getDefaultContext()) { executeForResult(call) }
    val result = when (state) {
        is SuccessState -> {
            val vehicle = Vehicle(state.value)
            vehicleStates.putSuccessForKey(vehicleId, vehicle)
        }
        else -> vehicleStates.putErrorForKey(vehicleId, state.error)
    }
    return result
}
