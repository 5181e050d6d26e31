/*
 * Reacts to each pairing of the selected ticket with the payload state once payloads are known,
 * choosing one of three view calls from the chosen payload's status.
 */
package app.ticket.observe

import app.model3.BatchStatus
import app.model3.Payload
import network.ViewState

/**
 * Shows over the selected ticket whether its load was delivered or canceled, and hides the
 * overlay otherwise.
 */
class ObserveSelectionPages(private val presenter: TicketsPresenter) :
    suspend (Pair<SelectionState?, ViewState<List<Payload>>>) -> Unit {
    override suspend fun invoke(selection: Pair<SelectionState?, ViewState<List<Payload>>>) {
        val view = presenter.ticketsView
        val payloads = selection.second.value
        // A state with no payload list yet leaves the progress showing and the view untouched.
        if (payloads == null) return
        view.hideProgress()
        val selectedId = (selection.first as? SelectionState.Selected)?.payloadId
        // A selection that is not Selected, or an id not in the list, falls back to the first
        // payload. An empty list gives null, which takes the else branch.
        val payload = payloads.firstOrNull { it.id == selectedId } ?: payloads.firstOrNull()
        when (payload?.status) {
            BatchStatus.DELIVERED -> view.showEmptyState()
            BatchStatus.CANCELLED, BatchStatus.RECALLED, BatchStatus.DELETED -> view.refreshTickets()
            else -> view.dismissDialog()
        }
    }
}
