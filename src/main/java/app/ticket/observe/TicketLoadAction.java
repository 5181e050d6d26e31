package app.ticket.observe;

import app.orderdetail.TelnoRioInput;

import com.eltara.k.common.payload.ticket.TicketsFragment;

/**
 * Builds the paper ticket fragment from the order, payload and order item ids of a TelnoRio
 * selection.
 */
public final class TicketLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TicketsFragment $fragment;
    public final SelectionState $state;

    public TicketLoadAction(SelectionState selectionState, TicketsFragment ticketsFragment) {
        super(0);
        this.$state = selectionState;
        this.$fragment = ticketsFragment;
    }

    @Override
    public Object invoke() {
        SelectionState state = this.$state;
        if (state instanceof SelectionState.TelnoRio) {
            return this.$fragment.newTelnoRioFragment(new TelnoRioInput(((SelectionState.TelnoRio) this.$state).orderId, ((SelectionState.TelnoRio) this.$state).payloadId, ((SelectionState.TelnoRio) this.$state).orderItemId));
        }
        // Every non-TelnoRio state ends in this throw, so callers must pass only TelnoRio
        // states.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
