/*
 * Names the ticket edge that a notch is drawn on.
 */
package com.eltara.k.common.payload.ticket.paper;

public enum TicketSide {
    LEFT,
    RIGHT
}
