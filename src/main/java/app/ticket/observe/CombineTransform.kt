package app.ticket.observe

import app.model3.Payload
import network.ViewState

/** Pairs the selected ticket with the latest state of the payloads. */
class CombineTransform : suspend (SelectionState?, ViewState<List<Payload>>) -> Pair<SelectionState?, ViewState<List<Payload>>> {
    override suspend fun invoke(selected: SelectionState?, payloads: ViewState<List<Payload>>) = Pair(selected, payloads)
}
