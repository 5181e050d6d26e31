/*
 * View that reports a column count and shows items passed as several lists.
 */
package app.orderdetail;

import app.ticket.TicketListItem;

import java.util.List;

public interface TicketColumnView {
    int getColumnCount();

    void showItems(List<? extends TicketListItem>... listArr);
}
