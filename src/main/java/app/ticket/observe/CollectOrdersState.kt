package app.ticket.observe

/** Keeps the latest known pager height as the current page height. */
class CollectOrdersState(private val presenter: TicketsPresenter) : suspend (Int?) -> Unit {
    override suspend fun invoke(height: Int?) {
        if (height != null) presenter.ticketsViewModel.setCurrentPage(height)
    }
}
