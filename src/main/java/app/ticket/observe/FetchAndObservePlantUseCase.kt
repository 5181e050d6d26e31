package app.ticket.observe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.ViewState
import site.PlantViewModel
import site.model.Site

/**
 * Fetches one plant and then follows the view model's copy of it; see PlantObserveRun for the
 * states emitted.
 */
class FetchAndObservePlantUseCase(val plantViewModel: PlantViewModel) {

    /** The states of one plant (see PlantObserveRun), run anew for each collector. */
    inner class PlantObserverFlow(private val plantId: String) : Flow<ViewState<Site>> {
        override suspend fun collect(collector: FlowCollector<ViewState<Site>>) {
            PlantObserveRun(this@FetchAndObservePlantUseCase, plantId)(collector)
        }
    }
}
