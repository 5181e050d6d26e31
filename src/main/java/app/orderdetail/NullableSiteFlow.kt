package app.orderdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import site.model.Site2

/**
 * Rebuilds each upstream state as a new instance of the same kind, keeping result, error and
 * value. There is exactly one emission per upstream item.
 */
class NullableSiteFlow(private val flow: Flow<ViewState<Site2?>>) : Flow<ViewState<Site2?>> {

    override suspend fun collect(collector: FlowCollector<ViewState<Site2?>>) {
        flow.collect(object : FlowCollector<ViewState<Site2?>> {

            override suspend fun emit(value: ViewState<Site2?>) {
                collector.emit(
                    when (value) {
                        is SuccessResult<Site2?> -> SuccessResult(value.result)
                        is ErrorState<Site2?> -> ErrorState(value.error, value.value)
                        is LoadingState<Site2?> -> LoadingState(value.value, value.error)
                    }
                )
            }
        })
    }
}
