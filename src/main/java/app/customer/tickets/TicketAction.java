/*
 * Adds no members to TicketsView and only gives that contract a name in this package.
 */
package app.customer.tickets;

import app.ticket.observe.TicketsView;

public interface TicketAction extends TicketsView {}
