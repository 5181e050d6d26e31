package app.telnorio.flow;

import app.orderdetail.TicketColumnView;

/**
 * The view interface for the ticket ui
 */
public interface TelnoRioView extends TicketColumnView {

}
