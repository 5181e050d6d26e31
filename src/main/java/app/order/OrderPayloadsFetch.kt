/*
 * Emits the payload-flag state of one order to a suspending downstream callback, either by joining
 * a load already in progress, reusing a cached success, or starting a fresh network load. The
 * repository's payloadIds store, keyed by order id, is both read and written here. Each path ends
 * with a result passed downstream before the call returns.
 */
package app.order

import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.awaitResourceForKey
import network.getResourceForKey
import network.isLoadingForKey
import network.putErrorForKey
import network.putSuccessForKey
import network.setLoadingForKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import com.eltara.k.common.app.api.executeForResult

class OrderPayloadsFetch (private val repository: OrderRepository,
                          private val orderId: String,
                          private val forceRefresh: Boolean
){
    suspend operator fun invoke(downstream: suspend (value: Any) -> Unit) {
        // Example: with forceRefresh true and a load already running that ends in success, the
        // awaited result is still reused, so forceRefresh only bypasses the cache read below.
        val isLoading = repository.payloadIds.isLoadingForKey(orderId)
        if (isLoading) {
            downstream(LoadingState<Set<String>>())

            // A load for this order is already running: wait for it and reuse a successful result
            val preloadedFlags : ViewState<Set<String>>? = repository.payloadIds.awaitResourceForKey(orderId)
            // A non-success awaited result falls through to the cache check and then to a fresh
            // load.
            if (preloadedFlags != null && preloadedFlags is SuccessResult) {
                publishResult(downstream, preloadedFlags)
                return
            }
        }

        // With no load running and a cached SuccessResult, downstream gets only that value and
        // never a LoadingState.
        if (!forceRefresh) {
            val cachedFlags: ViewState<Set<String>>? = repository.payloadIds.getResourceForKey(orderId)
            if (cachedFlags != null && cachedFlags is SuccessResult) {
                publishResult(downstream, cachedFlags)
                return
            }
        }

        // Marking the key as loading first makes a concurrent call for the same order take the
        // waiting branch above instead of starting a second request.
        repository.payloadIds.setLoadingForKey(orderId, null)
        downstream(LoadingState<Set<String>>())
        // The load is launched in the repository's main scope and joined, so cancelling the caller
        // stops the wait but not the load itself.
        launchPayloadLoad(repository.coroutineHelper.mainScope, repository, orderId, downstream)
    }

    private suspend fun publishResult(downstream: suspend (value: Any) -> Unit, cachedFlags: ViewState<Set<String>>) {
        downstream.invoke(cachedFlags)
    }

    private suspend fun launchPayloadLoad(scope: CoroutineScope, repo: OrderRepository, orderId: String, downstream: suspend (value: Any) -> Unit) {
        scope.launch {
            // The network request and its result conversion both run on the IO context.
            val networkResult = withContext(repo.coroutineHelper.getIoContext()) {
                repo.orderService.getPayloads(orderId, true).executeForResult(repo.coroutineHelper.getIoContext())
            }
            val mappedFlags = when (networkResult) {
                is SuccessResult -> {
                    val payloadList = networkResult.result
                    val flags = repo.handlePayloadsLoaded(payloadList.payloads)
                    SuccessResult(flags).also {
                        // Only an empty flag set is stored for the key here.
                        if (it.result.isEmpty()) {
                            repo.payloadIds.putSuccessForKey(orderId, emptySet<String>())
                        }
                    }
                }

                else -> repo.payloadIds.putErrorForKey(orderId, networkResult.error)
            }
            publishResult(downstream, mappedFlags)
        }.join()
    }
}
