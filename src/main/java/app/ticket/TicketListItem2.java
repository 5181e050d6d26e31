package app.ticket;

import adapters.Diffable;

/**
 * Common type for ticket list rows. Rows without an action return null from getAction.
 */
public interface TicketListItem2 extends Diffable {
    TicketListAction getAction();
}
