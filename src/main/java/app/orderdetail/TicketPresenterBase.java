/*
 * Base presenter holding a ticket data source, a column view and the screen input. Selecting an
 * item reports a selection built from the input's payload, order and order item ids, together with
 * the index.
 */
package app.orderdetail;

import app.ticket.observe.SelectionState;
import app.ticket.observe.TicketsDataSource;
import kotlin.jvm.internal.Intrinsics;

public abstract class TicketPresenterBase implements TicketListView {
    public final TelnoRioInput input;
    public final TicketColumnView view;
    public final TicketsDataSource ticketRepository;

    public TicketPresenterBase(TicketsDataSource ticketsDataSource, TicketColumnView ticketColumnView, TelnoRioInput telnoRioInput) {
        this.ticketRepository = ticketsDataSource;
        this.view = ticketColumnView;
        this.input = telnoRioInput;
    }

    @Override
    public void onItemSelected(int i) {
        TicketsDataSource ticketsDataSource = this.ticketRepository;
        TelnoRioInput input = this.input;
        // Throws if the presenter was built with a null input.
        Intrinsics.checkNotNullParameter(input, "<this>");
        ticketsDataSource.addTicketCount(new SelectionState.Selection(input.payloadId, input.orderId, input.orderItemId), i);
    }
}
