/*
 * Fetches one payload and reports its progress to a caller-supplied collector as ViewState values.
 * Loading results are forwarded as LoadingState, an error is forwarded once, and a success
 * switches to following the repository's observable payload source for that id until the coroutine
 * is cancelled.
 */
package app.ticket.observe

import androidx.lifecycle.asFlow
import app.model3.Payload
import app.payload2.PayloadFetchJob
import app.ticket.observe.FetchPayloadUseCase
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import order.FlowUtils

class PayloadObserver(
    private val useCase: FetchPayloadUseCase,
    private val payloadId: String,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<ViewState<Payload>>) {
        val repository = useCase.repository
        // Each loading result is forwarded as a new LoadingState and answers false, while any
        // other result answers true; a null result suspends until cancellation.
        val lastViewState =
            FlowUtils.collectUntil(
                flow = FlowUtils.fetch(
                    job = PayloadFetchJob(
                        repository = repository,
                        payloadId = payloadId,
                        useCache = forceRefresh
                    )
                ),
                predicate = { result ->
                    if (result is LoadingState) {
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
            val initialValue = lastViewState.result
            useCase.repository.observablePayloadSource.asFlow()
                .mapNotNull { payloads ->
                    payloads[payloadId]?.value ?: initialValue
                }
                .distinctUntilChanged()
                .collect { payload ->
                    collector.emit(
                        SuccessResult(payload)
                    )
                }
        }
    }
}
