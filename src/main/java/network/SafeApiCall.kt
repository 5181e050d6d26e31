package network

import app.util2.AppLogger
import retrofit2.Call
import retrofit2.HttpException

/**
 * Executes the call on the calling thread and wraps the outcome: a body is a SuccessResult, a 204
 * for a call typed Any a SuccessResult with a plain object, any other 2xx without body an
 * ErrorState with a NullPointerException, any other code an ErrorState with an HttpException, and
 * a thrown exception is logged and returned as an ErrorState.
 */
suspend inline fun <reified T : Any> Call<T>.safeApiCall(): ViewState<T> = try {
    val response = execute()
    val body = response.body()
    if (response.isSuccessful && body != null) {
        SuccessResult(body)
    } else if (response.isSuccessful && response.code() == 204 && T::class == Any::class) {
        SuccessResult(Any() as T)
    } else if (response.isSuccessful) {
        ErrorState(NullPointerException(), null)
    } else {
        ErrorState(HttpException(response), null)
    }
} catch (ex: Exception) {
    AppLogger.errorWithThrowable("BUSINESS", ex)
    ErrorState(ex, null)
}
