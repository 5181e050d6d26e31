package app.orderdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import site.model.Site2

/**
 * Uses the same mapping as NullableSiteFlow, also over Site2. Each upstream state is re-created
 * with its result, error and value, and exactly one item is emitted per upstream item.
 */
class NullablePlantFlow(private val flow: Flow<ViewState<Site2?>>) : Flow<ViewState<Site2?>>{

    override suspend fun collect(collector: FlowCollector<ViewState<Site2?>>) {
        flow.collect(object : FlowCollector<ViewState<Site2?>> {
            override suspend fun emit(value: ViewState<Site2?>) {
                // Collection runs in the caller's coroutine, so cancelling the collector also
                // stops upstream collection.
                collector.emit(
                    when (value) {
                        is SuccessResult<Site2?> -> SuccessResult(value.result)
                        is ErrorState<Site2?> -> ErrorState(
                            value.error,
                            value.value
                        )
                        is LoadingState<Site2?> -> LoadingState(
                            value.value,
                            value.error
                        )
                    }
                )
            }
        })
    }
}
