/*
 * Adapts ViewState<T> updates into a ViewState<TicketData> producer. Errors and loading states are
 * forwarded as new states, and success results go to transform.
 */
package app.orderdetail

import kotlinx.coroutines.channels.ProducerScope
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState

class TicketDataCollectContinuation<T>(
    private val collector: ProducerScope<ViewState<TicketData>>,
    private val transform: suspend (T) -> Unit,
) : suspend (ViewState<T>) -> Unit {

    /** The form TicketDataSource calls; its completion is not used. */
    constructor(collector: ProducerScope<ViewState<TicketData>>, transform: suspend (T) -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(collector, transform)

    /**
     * An ErrorState is resent with only its error. Any other non-success state becomes an empty
     * LoadingState. A success sends nothing here.
     */
    override suspend operator fun invoke(value: ViewState<T>) = when (value) {
        is ErrorState -> collector.send(ErrorState(value.error))
        is SuccessResult -> transform(value.result)
        else -> collector.send(LoadingState())
    }
}
