package app.payload2

import app.model3.Payload
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.awaitCachedPayload
import network.emitResource
import network.ensureLoadingForKey
import com.eltara.k.common.app.api.executeForResult
import network.getResourceForKey
import network.isLoadingForKey
import network.putErrorForKey
import network.putSuccessForKey

class PayloadFetchJob(
    private val repository: PayloadRepository,
    private val payloadId: String,
    private val useCache: Boolean
) {

    suspend fun run(
        scope: FlowCollector<ViewState<Payload>>,
    ) {
        val observablePayload = repository.observablePayloads

        // If we're loading the payload, save the cycles from checking by id and
        // observe payload until it changes.
        if (observablePayload.isLoadingForKey(payloadId)) {
            scope.emit(LoadingState())
            val freshValue = observablePayload.awaitCachedPayload(payloadId)
            // Any result other than success falls through, so the payload is fetched again.
            if (freshValue is SuccessResult) {
                emitResource(scope, freshValue)
                return
            }
        }

        // Happy case with payload immediately available:
        // Payload is available via observable and useCache is false -> return payload
        if (!useCache) {
            // When useCache is true, this shortcut is skipped and a network load always runs.
            val payload = observablePayload.getResourceForKey(payloadId)
            if (payload is SuccessResult) {
                emitResource(scope, payload)
                return
            }
        }

        // Happy case with nothing immediately available: Payload is not available via observable
        // -> mark it as loading, make network call and emit the result.
        scope.emit(LoadingState())
        // Marking the key as loading lets concurrent runs wait for this request instead of
        // starting another.
        observablePayload.ensureLoadingForKey(payloadId)
        // join() keeps run() suspended until the result has been stored and emitted.
        repository.coroutineHelper.defaultScope.launch {
            val result: ViewState<Payload> =
                repository.payloadService.fetchPayload(
                    payloadId,
                    true,
                    true
                )
                    .executeForResult(repository.coroutineHelper.defaultContext)
                    .let { result ->
                        if (result is SuccessResult) {
                            // Cached updates are applied over the fetched payload before it is
                            // stored, so local changes stay visible.
                            val payload = repository.payloadUpdateDiskCache.enrichPayloadFromCache(
                                Payload(result.result)
                            )
                            observablePayload.putSuccessForKey(payloadId, payload)
                        } else {
                            observablePayload.putErrorForKey(payloadId, result.error)
                        }
                    }
            emitResource(scope, result)
        }.join()
    }
}
