/*
 * Fetches one order and reports the outcome to a caller-supplied collector as ViewState values.
 * Loading results are forwarded as LoadingState, an error is forwarded once, and a success
 * switches to following the repository's observable orders for that id until the coroutine is
 * cancelled.
 */
package app.ticket.observe

import androidx.lifecycle.asFlow
import app.order.FetchOrderJob
import app.orders.request.Order
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.withInitialValue
import order.FlowUtils

class FetchOrderObserver(
    private val useCase: FetchOrderUseCase,
    private val orderId: String,
) {

    suspend operator fun invoke(collector: FlowCollector<ViewState<Order>>) {
        val repository = useCase.repository
        // The predicate forwards a fresh LoadingState for each loading result and answers false,
        // and answers true for anything else; a null result suspends here until cancellation, so
        // nothing more is emitted.
        val lastViewState =
            FlowUtils.collectUntil(
                flow = FlowUtils.fetch(
                    job = FetchOrderJob(
                        repository = repository,
                        orderId = orderId, forceRefresh = false
                    )
                ),
                predicate = { result ->
                    if(result is LoadingState) {
                        collector.emit(LoadingState())
                        false
                    } else true
                }
            ) ?: awaitCancellation()

        if (lastViewState is ErrorState) {
            collector.emit(
                ErrorState(
                    lastViewState.error,
                    null,
                )
            )
        }

        if (lastViewState is SuccessResult) {
            // Ids with no order are skipped, the fetched order seeds the stream, and equal
            // consecutive values are dropped, so collect keeps emitting repository changes until
            // cancelled.
            useCase.repository.observableOrders.asFlow()
                .mapNotNull { orders ->
                    orders[orderId]?.value
                }
                .withInitialValue(initialValue = lastViewState.result)
                .distinctUntilChanged()
                .collect {
                    collector.emit(
                        SuccessResult(it)
                    )
                }
        }
    }
}
