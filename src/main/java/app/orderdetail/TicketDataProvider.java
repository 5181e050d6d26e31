/*
 * Exposes ticket data as a state flow of view states, plus the ticket number and a signature flag.
 */
package app.orderdetail;

import app.jobsite.User;
import kotlinx.coroutines.flow.StateFlow;
import network.ViewState;

public interface TicketDataProvider {
    User getDateFormatter();

    StateFlow<ViewState<TicketData>> observePayloadResult();

    String getTicketNumber();

    boolean isSignatureRequired();
}
