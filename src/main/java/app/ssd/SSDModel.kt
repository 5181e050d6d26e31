/*
 * Turns one payload's fetch-and-observe stream into view states that carry only the payload's
 * batch results and water content. The use case is called with the payload id and true, and each
 * emitted state is mapped to a state of the same kind, so the loading, error and success order
 * reaches observers unchanged.
 */
package app.ssd

import androidx.lifecycle.ViewModel
import app.model3.PayloadBatchResult
import app.model3.PayloadWaterContent
import app.ticket.observe.FetchPayloadUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState

class SSDModel(
    private val payloadId: String,
    private val fetchAndObservePayloadUseCase: FetchPayloadUseCase
): ViewModel(), ItemsFlowProvider {

    override fun observeItems(): Flow<ViewState<Pair<List<PayloadBatchResult>, PayloadWaterContent?>>> {
        return fetchAndObservePayloadUseCase(
            payloadId, true
        ).map { result ->
            when (result) {
                is SuccessResult -> SuccessResult(result.result.batchResults to result.result.waterContent)
                is ErrorState -> ErrorState(result.error, result.value?.let { it.batchResults to it.waterContent })
                is LoadingState -> LoadingState(result.value?.let { it.batchResults to it.waterContent }, result.error)
            }
        }
    }
}
