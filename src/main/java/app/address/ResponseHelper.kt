package app.address

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * Runs the call off the main thread and gives its body; a failed call throws
 * (ResponseHelperExecuteWithContext runs ResponseHelperExecuteOrThrow for it).
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> Call<T>.executeWithContext(): T =
    withContext(Dispatchers.IO, ResponseHelperExecuteWithContext(this, null) as suspend CoroutineScope.() -> T)
