package app.ticket.observe

import app.model3.Payload
import app.payload2.PayloadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ViewState

/**
 * Fetches one payload and then follows the repository's copy of it; see PayloadObserver for the
 * states emitted.
 */
class FetchPayloadUseCase(val repository: PayloadRepository) {

    operator fun invoke(payloadId: String, forceRefresh: Boolean = false): Flow<ViewState<Payload>> =
        flow {
            PayloadObserver(this@FetchPayloadUseCase, payloadId, forceRefresh)(this)
        }
}
