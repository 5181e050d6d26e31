package app.orderdetail

import app.vehicle2.Vehicle2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState

/**
 * Re-creates each Vehicle2 state with its result, error and value unchanged, emitting one item per
 * upstream item. Collection runs in the caller's coroutine.
 */
class NullableVehicleFlow(private val flow: Flow<ViewState<Vehicle2?>>) : Flow<ViewState<Vehicle2?>> {

    override suspend fun collect(collector: FlowCollector<ViewState<Vehicle2?>>) {
        flow.collect(object : FlowCollector<ViewState<Vehicle2?>> {

            override suspend fun emit(value: ViewState<Vehicle2?>) {
                collector.emit(
                    when (value) {
                        is SuccessResult -> SuccessResult(value.result)
                        is ErrorState -> ErrorState(
                            value.error,
                            value.value
                        )
                        is LoadingState -> LoadingState(
                            value.value,
                            value.error
                        )
                    }
                )
            }
        })
    }
}
