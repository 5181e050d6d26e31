/*
 * TicketMapLiveData fixed to String keys and Order values, adding nothing.
 */
package app.order;

import app.payload2.TicketMapLiveData;
import app.orders.request.Order;

public final class OrderStore extends TicketMapLiveData<String, Order> {
}
