package app.telnorio.flow;

import app.orderdetail.TicketListView;

/**
 * The presenter for the paper ticket ui
 */
public interface TelnoRioPresenterContract extends TicketListView {

}
