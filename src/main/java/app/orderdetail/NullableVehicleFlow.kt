package app.orderdetail

import app.vehicle2.Vehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState

/**
 * Re-creates each Vehicle state with its result, error and value unchanged, emitting one item per
 * upstream item. Collection runs in the caller's coroutine.
 */
class NullableVehicleFlow(private val flow: Flow<ViewState<Vehicle?>>) : Flow<ViewState<Vehicle?>> {

    override suspend fun collect(collector: FlowCollector<ViewState<Vehicle?>>) {
        flow.collect(object : FlowCollector<ViewState<Vehicle?>> {

            override suspend fun emit(value: ViewState<Vehicle?>) {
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
