package app.ticket.observe

import androidx.fragment.app.Fragment
import app.click.LegalAgreementItems
import app.comments.CommentsActions
import app.util2.AppVariantChecker
import kotlin.math.floor

/**
 * The ticket pager's presenter shared by the apps: selection and paging of the tickets, the pager
 * height following the paper ticket of the page in view, the delivered/canceled overlay, and the
 * comment actions (handed to [comments]). The app's presenter adds the legal links and binds the
 * flows in onViewCreated.
 */
abstract class TicketsPresenter(
    @JvmField val ticketsViewModel: TicketsDataSource,
    @JvmField val ticketsView: TicketsView,
    @JvmField val comments: CommentsActions,
    @JvmField val appHelper: AppVariantChecker,
    @JvmField val legalAgreements: LegalAgreementItems,
) : TicketsListener, CommentsActions by comments {

    /** Receives the comment dialog's outcome: the text to send, or that it was closed. */
    @JvmField
    val statusHandler = StatusHandler()

    inner class StatusHandler {
        fun handleMessage(message: String?) {
            if (message != null) comments.submitComment(message)
        }

        fun handleComplete() {
            comments.refresh()
        }
    }

    override fun onTicketSelected(position: Int) {
        val ticket = ticketsViewModel.getTicketsList().value.getOrNull(position) ?: return
        ticketsViewModel.selectTicket(ticket)
    }

    /** The pager's position (page plus offset) is kept as the scroll position of the tickets. */
    override fun onPageScrolled(position: Int, positionOffset: Float) {
        ticketsViewModel.setZoomLevel(position + positionOffset)
    }

    /** A drag or fling has settled: the ticket in view is selected, as a page selected while idle is. */
    override fun onPageIdle() {
        val position = ticketsViewModel.getZoomLevel().value ?: return
        ticketsViewModel.setZoomLevel(Math.round(position).toFloat())
        onTicketSelected(Math.round(position))
    }

    /** The pager has its pages: it shows the page of the ticket it was opened for. */
    override fun onPagerReady() {
        val page = ticketsViewModel.getTelnoRioHeight().value ?: return
        if (page >= 0) ticketsView.showTab(page)
    }

    override fun onScrolled(scrollY: Int) {
        // The overlay over the paper ticket fades out while the map header scrolls away.
        val range = ticketsView.getPageCount() - ticketsView.getCurrentPage()
        if (range > 0) {
            ticketsView.setScale(1f - (scrollY.toFloat() / range).coerceIn(0f, 1f))
        }
    }

    /** The view is going: its flows stop with its lifecycle, so nothing is left to release. */
    override fun onTelnoRioShown() {
    }

    override fun onBackPressed() {
        (ticketsView as? Fragment)?.activity?.finish()
    }

    /**
     * The pager height at a scroll position: the paper ticket height of the page in view, blended
     * with the next page's while swiping. Null until the page's height is known.
     */
    fun pagerHeight(selected: SelectionState?, heights: Map<SelectionState, Int>, position: Float?): Int? {
        val tickets = ticketsViewModel.getTicketsList().value
        if (position == null) {
            return selected?.let { heights[it] }
        }
        val page = floor(position).toInt()
        val current = tickets.getOrNull(page)?.let { heights[it] } ?: return selected?.let { heights[it] }
        val next = tickets.getOrNull(page + 1)?.let { heights[it] } ?: current
        return current + ((next - current) * (position - page)).toInt()
    }
}
