/*
 * Adds two header inputs to the ticket data provider: order item payloads as a ViewState flow, and
 * in-app notifications as a plain list flow.
 */
package app.telnorio.flow;

import app.database.InAppNotification;
import app.model3.Payload;
import app.orderdetail.TicketDataProvider;
import kotlinx.coroutines.flow.Flow;
import network.ViewState;

import java.util.List;

public interface TelnoRioRepository extends TicketDataProvider {

    Flow<ViewState<List<Payload>>> observeOrderItemPayloads();

    Flow<List<InAppNotification>> observePayloadNotifications();
}
