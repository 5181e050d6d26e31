/*
 * View binder for ticket list items with load, teardown and selection callbacks.
 */
package app.orderdetail;

import adapters.ViewBinder;
import app.ticket.TicketListItem;

public interface TicketListView extends ViewBinder<TicketListItem> {
    void onDataLoaded();

    void onDestroyView();

    void onItemSelected(int i);
}
