package app.telnorio.flow;

import app.orderdetail.TicketColumnView;
import app.telnorio.header.PayloadHeaderModel;

/**
 * The view interface for the ticket ui
 */
public interface TelnoRioView extends TicketColumnView {

    /** Shows the selected payload's header above the ticket's columns. */
    void updateHeaderView(PayloadHeaderModel header);
}
