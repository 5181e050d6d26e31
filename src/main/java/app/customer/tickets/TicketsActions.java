/*
 * Adds no members to TicketsListener and only gives that contract a name in this package.
 */
package app.customer.tickets;

import app.ticket.observe.TicketsListener;

public interface TicketsActions extends TicketsListener {}
