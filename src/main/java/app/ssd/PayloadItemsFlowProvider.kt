package app.ssd

import app.model3.PayloadBatchResult
import app.model3.PayloadWaterContent
import app.ticket.observe.FetchPayloadUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.ViewState

/**
 * The SSD table's rows of one payload: its batch results and its water content, fetched and then
 * followed in the payload repository (FetchPayloadUseCase), in the payload's loading state.
 */
class PayloadItemsFlowProvider(
    private val fetchPayload: FetchPayloadUseCase,
    private val payloadId: String,
) : ItemsFlowProvider {
    override fun observeItems(): Flow<ViewState<Pair<List<PayloadBatchResult>, PayloadWaterContent>>> =
        fetchPayload(payloadId).map { state -> state.map { payload -> Pair(payload.batchResults, payload.waterContent) } }
}
