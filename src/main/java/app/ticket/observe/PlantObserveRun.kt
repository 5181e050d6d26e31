/*
 * Drives a plant view: it fetches the plant once without forcing a refresh, forwards loading
 * states to the collector, then either emits the error and ends or keeps emitting the plant as it
 * changes in the company plant map. The collector receives ViewState values only through emit
 * calls made here.
 */
package app.ticket.observe

import androidx.lifecycle.asFlow
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.startWith
import order.FlowUtils
import site.getPlant
import site.model.Site

class PlantObserveRun(
    private val useCase: FetchAndObservePlantUseCase,
    private val plantId: String,
) {
    suspend operator fun invoke(flow: FlowCollector<ViewState<Site>>) {
        val initialState = FlowUtils.toFlow(
            useCase.plantViewModel.getPlant(
                plantId,
                forceRefresh = false,
            ),
        )
        // The predicate returns false for loading states so waiting continues; each one is
        // mirrored as a fresh LoadingState to the caller.
        val result = FlowUtils.awaitUntil(initialState) {
            if (it is LoadingState<*>) flow.emit(LoadingState())
            it !is LoadingState<*>  // Continue collecting if it is LoadingState
        }
        if (result == null) {
            // no result, suspend until the coroutine is cancelled
            awaitCancellation()
        }
        if (result is ErrorState<*>) {
            // could not fetch, emit the error and stop
            flow.emit(ErrorState(result.error, null))
            return
        }
        if (result is SuccessResult<*>) {
            val site = (result as SuccessResult<Site>).result
            val sites = useCase.plantViewModel.plantsByCompany.asFlow()
                .mapNotNull {
                    // Map updates lacking this plant id, or holding a null value, are dropped
                    // rather than emitted.
                    it[plantId]?.value
                }
                .startWith(site)

            val distinct = FlowUtils.distinct(
                sites,
            )
            distinct.collect {
                flow.emit(SuccessResult(it))
            }
        }
    }
}
