package app.ticket.observe

import kotlin.math.abs
import kotlin.math.roundToInt

/** Fades the ticket's overlay out while the pager is between two pages. */
class ObserveZoomLevel(private val presenter: TicketsPresenter) : suspend (Float?) -> Unit {
    override suspend fun invoke(position: Float?) {
        if (position == null) return
        presenter.ticketsView.setScale(1f - 2 * abs(position - position.roundToInt()))
    }
}
