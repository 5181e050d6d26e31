package app.ticket.observe

import kotlinx.coroutines.flow.FlowCollector
import network.ViewState
import site.model.Site

/** The body of a flow that fetches one plant and then follows it (see PlantObserveRun). */
class FetchPlantDetailsAdapter(
    private val fetchAndObserve: FetchAndObservePlantUseCase,
    private val id: String,
) : suspend (FlowCollector<ViewState<Site>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ViewState<Site>>) {
        PlantObserveRun(fetchAndObserve, id)(collector)
    }
}
