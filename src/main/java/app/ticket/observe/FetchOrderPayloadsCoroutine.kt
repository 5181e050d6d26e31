/*
 * Streams view states for one order's payloads into the producer's channel. It first runs the
 * order payload fetch and forwards loading states until another state arrives. On success, it
 * watches the payload repository's map. TicketIdFilterFlow turns each map update into this order's
 * payload ids. CombineOrdersFlow then merges each id's observed state into one list state. Every
 * state leaves through send.
 */
package app.ticket.observe

import androidx.lifecycle.asFlow
import app.order.OrderPayloadsFetch
import network.ErrorState
import network.ViewState as LiveDataResult
import network.LoadingState
import network.SuccessResult
import network.combineResults
import app.model3.Payload
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf

internal suspend fun ProducerScope<LiveDataResult<List<Payload>>>.fetchOrderPayloads(
    action: FetchAndObserveOrderPayloadsUseCase,
    orderId: String
) {
    // Wraps the callback-based fetch in a channel flow, so each state it reports becomes a flow
    // element.
    val nameFlow = kotlinx.coroutines.flow.channelFlow<Any> { OrderPayloadsFetch(action.orderRepository, orderId, false).invoke { send(it) } }

    // Forwards loading states and waits for the first result that is not loading
    val name = nameFlow.firstOrNull { state ->
        if (state is LoadingState<*>) {
            send(LoadingState())
        }
        state !is LoadingState<*>
    }

    // If the fetch ends with no state other than loading, the producer stays open until it is
    // cancelled.
    if(name == null) {
        awaitCancellation()
    }

    // An error is forwarded without data, and no further states are sent.
    if (name is ErrorState<*>) {
        send(ErrorState(name.error, null))
    }

    if (name is SuccessResult<*>) {
        val ordersFlow = action.payloadRepository
            .observablePayloads
            .asFlow()

        // distinctUntilChanged drops consecutive equal id lists, so repository updates that keep
        // the same ids do not restart the collection below.
        val payloadsFlow = TicketIdFilterFlow(ordersFlow, orderId)
            .mapResultsFor(name.result as Set<String>)
            .distinctUntilChanged()

        // A new id list cancels the collection of the previous payloads
        payloadsFlow.collectLatest { ids ->
            val all = ids.map { observePayload(action.payloadRepository, it) }

            // combine over zero flows would emit nothing, so an empty list is sent directly as a
            // success.
            val flows = if(all.isEmpty()) {
                flowOf(SuccessResult(emptyList<Payload>()))
            } else {
                CombineOrdersFlow(all)
            }

            flows.collect { send(it) }
        }
    }
}

class TicketIdFilterFlow(
    private val orders: Flow<Map<String, LiveDataResult<Payload>>>,
    private val orderId: String
) : Flow<List<String>> {
    /**
     * Map entries with no loaded value are skipped, because their orderId cannot be read.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        orders.collect {
            val flows = it
                .values
                .filter { obj -> obj.value?.orderId == orderId }
                .mapNotNull { obj -> obj.value?.id }

            collector.emit(flows)
        }
    }
}

class CombineOrdersFlow(
    private val flows: List<Flow<LiveDataResult<Payload>>>
)  : Flow<LiveDataResult<List<Payload>>> {
    /**
     * Emits nothing until every payload flow has emitted once; after that it emits on any change,
     * folding the latest states together with combineResults.
     */
    override suspend fun collect(collector: FlowCollector<LiveDataResult<List<Payload>>>) {
        return combine(flows) {
            it.combineResults()
        }.collect(collector)
    }
}
