/*
 * Contract for posting and observing invite states, for sending an invite to a Contact and for
 * watching the latest requested contact.
 */
package app.customer;

import app.customer2.Contact;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface InviteStateHolder {
    void postInviteState(InviteState state);
    Flow<InviteState> observeInviteStates();

    StateFlow<Contact> inviteRequests();

    void sendInvite(Contact contact);
}
