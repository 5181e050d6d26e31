/*
 * Wraps a Site view-state flow and re-emits each upstream state as a newly built state of the same
 * kind, one for one, in the collector's coroutine.
 */
package app.orderdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import site.model.Site

class NullableSiteFlow(private val flow: Flow<ViewState<Site?>>) : Flow<ViewState<Site?>> {

    override suspend fun collect(collector: FlowCollector<ViewState<Site?>>) {
        flow.collect(object : FlowCollector<ViewState<Site?>> {

            override suspend fun emit(value: ViewState<Site?>) {
                // A success state keeps only its result. Error and loading states carry both their
                // error and their value across.
                collector.emit(
                    when (value) {
                        is SuccessResult<Site?> -> SuccessResult(value.result)
                        is ErrorState<Site?> -> ErrorState(value.error, value.value)
                        is LoadingState<Site?> -> LoadingState(value.value, value.error)
                    }
                )
            }
        })
    }
}
