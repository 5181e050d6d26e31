/*
 * Passes invite traffic between screens by way of one view model. Invite states go into a buffered
 * channel and come out as a flow of one-shot events. The contact picked for an invite is kept in a
 * state flow that consumers read.
 */
package app.customer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.customer2.Contact
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * This is an objects that can consumer invitations
 * from a provider
 */
interface InviteStateConsumer {

    /**
     * Obtains invite state as a flow
     */
    fun inviteRequests() : StateFlow<Contact?>
}

/**
 * Allows a user to post invite states
 */
interface InviteStateProvider {
    fun postInviteState(state: InviteState)
    fun sendInvite(contact: Contact)
}

class AddUserModel : ViewModel(), InviteStateProvider, InviteStateHolder, InviteStateConsumer {
    /**
     * Buffered, so a burst of posted states is held until someone collects it; a flow made with
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<InviteState>(Channel.BUFFERED)
    private val eventFlow = eventChannel.receiveAsFlow()
    val userState = MutableStateFlow<Contact?>(null)
    override fun postInviteState(state: InviteState) {
        // The send runs in a coroutine because it can suspend when the buffer is full; sends still
        // pending are dropped once viewModelScope is cancelled.
        viewModelScope.launch {
            eventChannel.send(state)
        }
    }

    override fun sendInvite(contact: Contact) {
        // A state flow skips a value equal to the current one, so posting the same contact twice
        // gives consumers one update.
        userState.value = contact
    }

    override fun observeInviteStates(): Flow<InviteState> {
        return eventFlow
    }

    override fun inviteRequests(): StateFlow<Contact?> {
        return userState
    }
}
