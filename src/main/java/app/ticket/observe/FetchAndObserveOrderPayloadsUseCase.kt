package app.ticket.observe

import app.model3.Payload
import app.order.OrderRepository
import app.payload2.PayloadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import network.ViewState

/**
 * Fetches the payload ids of an order and then follows each of those payloads, and the payloads
 * that later join the order; see fetchOrderPayloads for the states emitted.
 */
class FetchAndObserveOrderPayloadsUseCase(
    val orderRepository: OrderRepository,
    val payloadRepository: PayloadRepository,
) {
    fun observePayloads(orderId: String): Flow<ViewState<List<Payload>>> =
        channelFlow { fetchOrderPayloads(this@FetchAndObserveOrderPayloadsUseCase, orderId) }
}

/** One payload, fetched and then followed in the repository. */
internal fun observePayload(repository: PayloadRepository, payloadId: String): Flow<ViewState<Payload>> =
    FetchPayloadUseCase(repository)(payloadId)

/**
 * The order's payload ids as fetched, joined by the ids of payloads of this order that the app
 * receives later, in that order and without repeats.
 */
internal fun Flow<List<String>>.mapResultsFor(fetchedIds: Set<String>): Flow<List<String>> =
    kotlinx.coroutines.flow.flow {
        collect { ids -> emit((fetchedIds + ids).toList()) }
    }
