package app.orderdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import site.model.Site

/**
 * Uses the same mapping as NullableSiteFlow, also over Site. Each upstream state is re-created
 * with its result, error and value, and exactly one item is emitted per upstream item.
 */
class NullablePlantFlow(private val flow: Flow<ViewState<Site?>>) : Flow<ViewState<Site?>>{

    override suspend fun collect(collector: FlowCollector<ViewState<Site?>>) {
        flow.collect(object : FlowCollector<ViewState<Site?>> {
            override suspend fun emit(value: ViewState<Site?>) {
                // Collection runs in the caller's coroutine, so cancelling the collector also
                // stops upstream collection.
                collector.emit(
                    when (value) {
                        is SuccessResult<Site?> -> SuccessResult(value.result)
                        is ErrorState<Site?> -> ErrorState(
                            value.error,
                            value.value
                        )
                        is LoadingState<Site?> -> LoadingState(
                            value.value,
                            value.error
                        )
                    }
                )
            }
        })
    }
}
