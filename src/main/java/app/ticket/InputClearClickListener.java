/*
 * Handles a click on the delete button of a two-input ticket row. It first moves focus from either
 * input to the row's root view, then sets the delete flag on the row's water action and asks the
 * binder, if there is one, to re-render the same item. The listener keeps the binding, item and
 * binder passed at construction, so each bind installs a new one for the current item.
 */
package app.ticket;

import android.view.View;

import adapters.ViewBinder;
import app.ui.clicks.DebouncedClickListener;
import app.ui.binding2.ViewHolderTicketItemDoubleInputBinding;
import kotlin.jvm.internal.Intrinsics;

public final class InputClearClickListener extends DebouncedClickListener {
    public final ViewHolderTicketItemDoubleInputBinding binding;
    public final ViewBinder<TicketWaterInputWithQuantity> callback;
    public final TicketWaterInputWithQuantity item;

    public InputClearClickListener(ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding, TicketWaterInputWithQuantity ticketWaterInputWithQuantity, ViewBinder<TicketWaterInputWithQuantity> viewBinder) {
        this.binding = viewHolderTicketItemDoubleInputBinding;
        this.item = ticketWaterInputWithQuantity;
        this.callback = viewBinder;
    }

    @Override // app.ui.clicks.DebouncedClickListener
    public void onClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        TicketWaterInputWithQuantity.TicketWaterInputDelegate ticketWaterInputDelegate = TicketWaterInputWithQuantity.Companion;
        ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding = this.binding;
        TicketWaterInputWithQuantity ticketWaterInputWithQuantity = this.item;
        ViewBinder<TicketWaterInputWithQuantity> viewBinder = this.callback;
        // Focus is moved off the inputs before the item changes, so neither edit text still holds
        // focus when the row is re-rendered.
        if (viewHolderTicketItemDoubleInputBinding.inputLeft.hasFocus() || viewHolderTicketItemDoubleInputBinding.inputRight.hasFocus()) {
            viewHolderTicketItemDoubleInputBinding.getRoot().requestFocus();
        }
        // The flag is written on the action object the item holds, not on a copy, so the binder
        // sees it through the item passed below.
        ticketWaterInputWithQuantity.action.delete = true;
        // With no binder, only the flag changes and the views are not re-rendered here.
        if (viewBinder != null) {
            viewBinder.bindViews(ticketWaterInputWithQuantity);
        }
    }
}
