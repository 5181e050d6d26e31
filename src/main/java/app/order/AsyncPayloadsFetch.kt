package app.order

import network.LoadingState
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull

class AsyncPayloadsFetch (private val repository: OrderRepository,
                          private val orderId: String
){
    /**
     * Returns once the first value that is not LoadingState arrives.
     */
    suspend operator fun invoke() {
        // Always forces a refresh, so a cached success is never reused here.
        val fetchFlow = channelFlow<Any> { OrderPayloadsFetch(repository, orderId, true).invoke { send(it) } }
        // Without a settled result the caller stays suspended until it is cancelled
        fetchFlow.firstOrNull { it !is LoadingState<*> } ?: awaitCancellation()
    }
}
