/*
 * Diffable ticket-list row with a TicketListAction that may be null.
 */
package app.ticket;

import adapters.Diffable;

public interface TicketListItem extends Diffable {
    TicketListAction getAction();
}
