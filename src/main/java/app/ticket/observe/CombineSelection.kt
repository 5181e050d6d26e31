package app.ticket.observe

import kotlin.coroutines.Continuation

/** The pager height for the selected ticket, the paper ticket heights and the pager position. */
class CombineSelection(private val presenter: TicketsPresenter) :
    Function4<SelectionState?, Map<SelectionState, Int>, Float?, Continuation<Int?>, Any?> {
    override fun invoke(
        selected: SelectionState?,
        heights: Map<SelectionState, Int>,
        position: Float?,
        continuation: Continuation<Int?>
    ): Any? = presenter.pagerHeight(selected, heights, position)
}
