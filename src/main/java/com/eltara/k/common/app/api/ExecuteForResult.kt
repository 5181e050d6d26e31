package com.eltara.k.common.app.api

import app.util2.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.AppDispatchers
import network.ErrorState
import network.SuccessState
import network.ViewState
import retrofit2.Call
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

/**
 * Runs the call on the given context and wraps the outcome: a body is a SuccessState, a 2xx
 * without body an ErrorState with a NullPointerException, any other code an ErrorState with an
 * HttpException, and a thrown exception is logged and returned as an ErrorState.
 */
suspend fun <T> Call<T>.executeForResult(context: CoroutineContext): ViewState<T> = withContext(context) {
    try {
        val response = execute()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            SuccessState(body)
        } else if (response.isSuccessful) {
            ErrorState(NullPointerException(), null)
        } else {
            ErrorState(HttpException(response), null)
        }
    } catch (ex: Exception) {
        AppLogger.errorWithThrowable("BUSINESS", ex)
        ErrorState(ex, null)
    }
}

/**
 * The same on the IO dispatcher.
 */
suspend fun <T> Call<T>.executeForResult(dispatchers: AppDispatchers): ViewState<T> =
    executeForResult(Dispatchers.IO)
