/*
 * Coroutine block run for each emission of order item payloads. It rebuilds the ticket selection
 * list, keeps the selected ticket in view, and tells the user when that ticket moved or
 * disappeared. invoke makes a fresh instance through create, which stores the emission in
 * latestPayloads, and then runs invokeSuspend on it. invokeSuspend reads the view model's current
 * list and selected ticket before writing the new list with setTicketsList, so both lookups
 * compare the old list against the new one.
 */
package app.customer.tickets;

import kotlin.ResultKt;
import app.model3.Payload;
import app.ticket.observe.SelectionState;

import com.eltara.k.common.payload.ticket.TicketsFragment;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import network.ViewState;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(
        f = "CustomerTicketsPresenter.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.eltara.k.customer.payloads.details.pages.CustomerTicketsPresenter$observePayloads$1"
)
@SuppressWarnings("unchecked")
public final class ObservePayloadsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CustomerTicketsPresenter presenter;

    // The ViewState emitted for this run; create sets it before invokeSuspend reads it.
    public Object latestPayloads;

    public ObservePayloadsContinuation(
            CustomerTicketsPresenter presenter,
            Continuation<? super ObservePayloadsContinuation> continuation
    ) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        ViewState viewState = (ViewState)this.latestPayloads;
        List payloads = (List)viewState.getValue();

        // A ViewState without a value leaves the list, the selection and the view untouched.
        if (payloads == null) {
            return Unit.INSTANCE;
        }

        // Each payload becomes a TicketSelection of its id, order id and order item id, in
        // emission order; these are compared with areEqual against the selected ticket below.
        List ticketsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(payloads, 10));

        Iterator<Payload> iterator = payloads.iterator();
        while (iterator.hasNext()) {
            Payload payload = iterator.next();
            SelectionState.TicketSelection ticketSelection = new SelectionState.TicketSelection(payload.id, payload
                            .orderId, payload.orderItemId);
            ticketsList.add(ticketSelection);
        }

        List<SelectionState> models = (List)presenter.viewModel.getTicketsList().getValue();

        // Linear search for the selected ticket in the list the view model still holds. Running
        // off the end yields -1, which is turned into null just after.
        Iterator<SelectionState> modelIterator = models.iterator();
        int index = 0;

        while (true) {
            if (!modelIterator.hasNext()) {
                index = -1;
                break;
            }
            SelectionState model = modelIterator.next();

            if (Intrinsics.areEqual(model,
                    presenter.viewModel.getSelectedTicket().getValue())) {
                break;
            }
            ++index;
        }

        Integer oldViewTelnoRioIndex = new Integer(index);

        if (oldViewTelnoRioIndex.intValue() == -1) {
            oldViewTelnoRioIndex = null;
        }

        // The same search in the new list. Example: old list [A, B, C] with B selected gives old
        // index 1; new list [B, C] gives 0, so the change branch runs.
        Iterator ticketIterator = ticketsList.iterator();
        index = 0;

        while (true) {
            if (!ticketIterator.hasNext()) {
                index = -1;
                break;
            }
            SelectionState.TicketSelection ticketSelection = (SelectionState.TicketSelection)ticketIterator.next();

            if (Intrinsics.areEqual(ticketSelection, presenter.viewModel.getSelectedTicket().getValue())) {
                break;
            }
            ++index;
        }

        Integer selectedIndex = new Integer(index);

        if (selectedIndex.intValue() == -1) {
            selectedIndex = null;
        }
        boolean changed = false;

        // An empty new list reports an error for the order's payload id instead of showing a
        // snackbar; the empty list is still stored at the end.
        if (ticketsList.isEmpty()) {
            CustomerTicketsPresenter customerTicketsPresenter = presenter;
            CustomerTicketsFragment customerTicketsFragment = (CustomerTicketsFragment)customerTicketsPresenter.view;
            String payloadId = customerTicketsPresenter.viewModel.getOrderIds().payloadId;
            customerTicketsFragment.showError(payloadId);

        } else {
            // Only a selection that was found, at a position different from before, counts as a
            // change. If both indices are equal, or both are null, nothing is shown.
            if (selectedIndex != null && !Intrinsics.areEqual(selectedIndex, oldViewTelnoRioIndex)) {
                changed = true;
            }
            if (changed) {
                presenter.viewModel.setTelnoRioHeight(selectedIndex);
                CustomerTicketsPresenter customerTicketsPresenter = presenter;
                TicketsFragment ticketsFragment = (TicketsFragment)customerTicketsPresenter.view;
                String text = customerTicketsPresenter.strings.getString(com.eltara.k.customer.R.string.kMapp_snackbar_loadNumberChanged);
                ticketsFragment.showSnackbar(text);

            } else if (oldViewTelnoRioIndex != null && selectedIndex == null) {
                // Reached when the selected ticket was in the old list but is missing from the new
                // one.
                CustomerTicketsPresenter customerTicketsPresenter = presenter;
                TicketsFragment ticketsFragment = (TicketsFragment)customerTicketsPresenter.view;
                String strings = customerTicketsPresenter.strings.getString(com.eltara.k.customer.R.string.kMapp_snackbar_loadRemoved);
                ticketsFragment.showSnackbar(strings);

                // Picks whatever ticket now sits at the old position, if the new list is long
                // enough. With old index 2 and three new entries, the third entry is selected;
                // with two entries getOrNull returns null and no selection is made.
                SelectionState.TicketSelection selectedTicket = (SelectionState.TicketSelection)CollectionsKt.getOrNull(ticketsList, oldViewTelnoRioIndex);

                if (selectedTicket != null) {
                    presenter.viewModel.selectTicket(selectedTicket);
                }
            }
        }

        // Written last because both index searches above need the previous list from the view
        // model.
        presenter.viewModel.setTicketsList(ticketsList);
        return Unit.INSTANCE;
    }// invokeSuspend(Object)

    @Override
    public final Continuation<Unit> create(
            Object payloads,
            Continuation<?> completion
    ) {
        // Each emission gets its own instance carrying that emission, so runs never share
        // latestPayloads.
        ObservePayloadsContinuation continuation = new ObservePayloadsContinuation(presenter,
                (Continuation)completion);
        continuation.latestPayloads = payloads;
        return (Continuation)continuation;
    }// create(Object?, Object?)

    @Override
    public Object invoke(Object object, Object object2) {
        // Passes Unit as the result, which throwOnFailure accepts; the body has no suspending
        // call, so it runs straight through.
        return ((ObservePayloadsContinuation)(Continuation)this.create(
                object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }
}
