/*
 * Builds a flow of ViewStates for one vehicle: it joins a load already in progress, serves a
 * cached success unless a refresh is forced, and otherwise marks the id as loading and fetches it
 * remotely.
 */
package app.vehicle

import app.vehicle2.Vehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import network.LoadingState
import network.SuccessState
import network.ViewState
import network.awaitResourceForKey
import network.ensureLoadingForKey
import network.getResourceForKey
import network.isLoadingForKey
import network.sendResult

fun VehicleViewModel.fetchVehicle(vehicleId: String, forceRefresh: Boolean): Flow<ViewState<Vehicle>> = channelFlow {
    if (vehicleStates.isLoadingForKey(vehicleId)) {
        send(LoadingState())
        val awaited = vehicleStates.awaitResourceForKey(vehicleId)
        // If the awaited load did not succeed, execution falls through and starts a new fetch.
        if (awaited is SuccessState) {
            sendResult(awaited)
            return@channelFlow
        }
    }
    if (!forceRefresh) {
        val cached = vehicleStates.getResourceForKey(vehicleId)
        if (cached is SuccessState) {
            sendResult(cached)
            return@channelFlow
        }
    }
    send(LoadingState())
    vehicleStates.ensureLoadingForKey(vehicleId)

    // The remote fetch runs in the main scope, and join keeps the channelFlow open until the
    // result is sent.
    coroutineHelper.getMainScope().launch {
        sendResult(fetchVehicleRemote(vehicleId))
    }.join()
}
