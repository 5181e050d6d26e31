package retrofit.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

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
