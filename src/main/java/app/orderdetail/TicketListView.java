package app.orderdetail;

import adapters.ViewBinder;
import app.ticket.TicketListItem2;

/**
 * Binds ticket rows and receives load, teardown and selection callbacks.
 */
public interface TicketListView extends ViewBinder<TicketListItem2> {
    void onDataLoaded();

    void onDestroyView();

    void onItemSelected(int i);
}
