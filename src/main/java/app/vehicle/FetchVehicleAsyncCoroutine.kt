/*
 * Awaits the first settled state of a forced vehicle refresh, and records any failure other than
 * cancellation as an error under the vehicle id.
 */
package app.vehicle

import app.util2.AppLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull
import network.LoadingState
import network.putErrorForKey

suspend fun VehicleViewModel.fetchVehicleAsync(vehicleId: String) {
    try {
        // Without a settled result the coroutine stays suspended until it is cancelled.
        fetchVehicle(vehicleId, true).firstOrNull { it !is LoadingState } ?: awaitCancellation()
    } catch (ex: CancellationException) {
        // Cancellation is rethrown so that it is not stored as a vehicle error.
        throw ex
    } catch (ex: Exception) {
        AppLogger.errorWithThrowable("BUSINESS", ex)
        vehicleStates.putErrorForKey(vehicleId, ex)
    }
}
