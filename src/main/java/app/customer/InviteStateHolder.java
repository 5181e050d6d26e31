package app.customer;

import app.customer2.Contact;
import av.f_2;
import av.v0_2;

/**
 * Contract for posting and observing invite states and sending invites per contact.
 */
public interface InviteStateHolder {
    void postInviteState(InviteState state);
    f_2<InviteState> observeInviteStates();

    v0_2<Contact> inviteRequests();

    void sendInvite(Contact contact);
}
