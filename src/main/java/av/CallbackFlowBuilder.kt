/*
 * Builds a channel-backed flow from a producer block handed to d_2, and after that block returns
 * fails with IllegalStateException unless scope.q() is true, its message asking for awaitClose at
 * the end of a callbackFlow block.
 */
package av

import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private class CallbackFlowBuilder<T>(val u: suspend ProducerScope<T>.() -> Unit, context: CoroutineContext = EmptyCoroutineContext, capacity: Int = -2, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) :
    d_2<T>(u, context, capacity, onBufferOverflow) {
    override suspend fun collectTo(scope: ProducerScope<T>) {
        // The check is reached only when the block returns normally; an exception from the block
        // skips it.
        super.collectTo(scope)
        check(scope.q()) { ("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" + "Otherwise, a callback/listener may leak in case of external cancellation.\n" + "See callbackFlow API documentation for the details.") }
    }

    /**
     * Copies keep the same block, so every fused or rebuffered variant enforces the same check.
     */
    override fun g(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> = CallbackFlowBuilder<T>(u, context, capacity, onBufferOverflow)
}
