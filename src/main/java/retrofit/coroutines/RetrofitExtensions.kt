package retrofit.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import retrofit2.await as awaitBody

// Suspends, then resumes the caller with this exception from a dispatched task.
suspend fun Exception.suspendAndThrow() {
    // Dispatching first guarantees a real suspension, so the exception never reaches the caller
    // synchronously from this call.
    suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
        Dispatchers.Default.dispatch(cont.context, Runnable {
            // intercepted() resumes the caller through its own dispatcher, not on the Default
            // thread.
            cont.intercepted().resumeWithException(this)
        })
        COROUTINE_SUSPENDED
    }
}

/**
 * Runs the call on the given context and returns its body; an HTTP error or a null body fails
 * the caller (retrofit's own Call.await).
 */
suspend fun <T : Any> retrofit2.Call<T>.await(context: kotlin.coroutines.CoroutineContext): T =
    kotlinx.coroutines.withContext(context) { this@await.awaitBody() }
