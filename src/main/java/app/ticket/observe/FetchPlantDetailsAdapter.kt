package app.ticket.observe

import kotlinx.coroutines.flow.FlowCollector
import network.ViewState
import site.model.Site2

/** The body of a flow that fetches one plant and then follows it (see PlantObserveRun). */
class FetchPlantDetailsAdapter(
    private val fetchAndObserve: FetchAndObservePlantUseCase,
    private val id: String,
) : suspend (FlowCollector<ViewState<Site2>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ViewState<Site2>>) {
        PlantObserveRun(fetchAndObserve, id)(collector)
    }
}
