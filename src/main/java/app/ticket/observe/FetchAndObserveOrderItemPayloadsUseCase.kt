/*
 * Narrows a stream of order payload states to a single order item. invoke asks
 * FetchAndObserveOrderPayloadsUseCase for the order's payload flow and passes it through
 * FlowUtils.wrap. It then hands that flow, with the item id, to OrderItemPayloadsFlow and wraps
 * the result again. Nothing runs until the returned flow is collected. Collecting
 * OrderItemPayloadsFlow collects upstream and forwards each state, mapped, in the order it
 * arrived.
 */
package app.ticket.observe

import app.model3.Payload
import app.payload2.filterActiveByKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import order.FlowUtils

class FetchAndObserveOrderItemPayloadsUseCase(private val fetchAndObserveOrderPayloadsUseCase: FetchAndObserveOrderPayloadsUseCase) {

    /**
     * Each state of the order's payloads comes out as the same state holding only this item's
     * active payloads.
     */
    // Java callers (the paper ticket's view model) call it observeOrderItemPayloads.
    @JvmName("observeOrderItemPayloads")
    operator fun invoke(
        orderId: String,
        orderItemId: String
    ): Flow<ViewState<List<Payload>>> {
        return FlowUtils.wrap(
            OrderItemPayloadsFlow(
                FlowUtils.wrap(fetchAndObserveOrderPayloadsUseCase.observePayloads(orderId)),
                orderItemId
            )
        )
    }

    // Maps each state of the order's payloads to the same state holding only the given item's payloads.
    class OrderItemPayloadsFlow(
        private val upstream: Flow<ViewState<List<Payload>>>,
        private val orderItemId: String
    ): Flow<ViewState<List<Payload>>> {
        /**
         * Each collect call subscribes to upstream anew, so separate collections share no state.
         */
        override suspend fun collect(collector: FlowCollector<ViewState<List<Payload>>>) {

            // A new collector is built for each collect call, holding that call's downstream and
            // reading orderItemId from the enclosing flow.
            class OrderItemPayloadsCollector(
                private val collector: FlowCollector<ViewState<List<Payload>>>
            ): FlowCollector<ViewState<List<Payload>>> {
                override suspend fun emit(value: ViewState<List<Payload>>) {
                    // Success is checked first, and its result is always filtered because it is
                    // not nullable here.
                    val payloadsState = value as?  SuccessResult<List<Payload>>
                    val result = if (payloadsState != null) {
                        SuccessResult(
                            payloadsState.result.filterActiveByKey(orderItemId)
                        )
                    } else {
                        val errorState = value as? ErrorState<List<Payload>>
                        if (errorState != null) {
                            // The error is passed on unchanged; a null cached value stays null
                            // rather than becoming an empty list.
                            ErrorState(
                                errorState.error,
                                errorState.value?.filterActiveByKey(orderItemId)
                            )
                        } else {
                            val loadingState = value as? LoadingState<List<Payload>>
                            // Any ViewState that is none of the three kinds fails the whole
                            // collection with NoWhenBranchMatchedException.
                            if (loadingState == null) {
                                throw NoWhenBranchMatchedException()
                            }
                            // LoadingState takes the value before the error, the reverse of
                            // ErrorState. For example, Loading(null, e) comes out as Loading(null,
                            // e).
                            LoadingState(
                                loadingState.value?.filterActiveByKey(orderItemId),
                                loadingState.error
                            )
                        }
                    }
                    collector.emit(result)
                }
            }

            // Collection ends when upstream completes, and an exception thrown by upstream or by
            // the mapping reaches the caller of collect.
            upstream.collect(
                OrderItemPayloadsCollector(collector)
            )
        }
    }
}
