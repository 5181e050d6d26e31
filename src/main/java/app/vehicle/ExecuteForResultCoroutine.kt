/*
 * Runs a Retrofit call synchronously on the calling thread and turns its outcome into a ViewState:
 * a 2xx response with a body becomes SuccessState, and anything else becomes ErrorState with the
 * cause and no data.
 */
package app.vehicle

import app.util2.AppLogger
import app.vehicle.api.VehicleApiObject
import network.ErrorState
import network.SuccessState
import network.ViewState
import retrofit2.Call
import retrofit2.HttpException

suspend fun executeForResult(call: Call<VehicleApiObject>): ViewState<VehicleApiObject> = try {

        val response = call.execute()

        val body = response.body()

        if (response.isSuccessful && body != null) {
            SuccessState(body)
        } else if (response.isSuccessful && response.code() == 204 && VehicleApiObject::class == Any::class) {
            @Suppress("UNCHECKED_CAST")
            SuccessState(Any() as VehicleApiObject)
        } else if (response.isSuccessful) {
            // A 2xx response without a body is reported as a NullPointerException.
            ErrorState(NullPointerException(), null)
        } else {
            ErrorState(HttpException(response), null)
        }

} catch (ex: Exception) {
    AppLogger.errorWithThrowable("BUSINESS", ex)
    ErrorState(ex, null)
}
