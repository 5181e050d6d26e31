package app.orderdetail;

import app.jobsite.User;
import av.v0_2;
import network.ViewState;

/**
 * Source of a ticket screen's payload state, ticket number and signature flag.
 */
public interface TicketDataProvider {
    User getDateFormatter();

    v0_2<ViewState<TicketData>> observePayloadResult();

    String getTicketNumber();

    boolean isSignatureRequired();
}
