/*
 * Text watcher on the left field of the two-field ticket input. After each edit it checks whether
 * the text parses as a localized decimal, and that result enables or disables the right field.
 * Accepted text is stored in the item's action and pushed to the optional ViewBinder. The
 * before-change and on-change hooks go to TextWatcherHooks.
 */
package app.ticket;

import android.text.Editable;

import adapters.ViewBinder;
import app.ui.binding2.ViewHolderTicketItemDoubleInputBinding;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import ui.feedback.FormattingTextWatcher;
import ui.feedback.TextWatcherHooks;

public final class PriceTextWatcher implements FormattingTextWatcher {
    public final ViewHolderTicketItemDoubleInputBinding binding;
    public final TicketWaterInputWithQuantity item;
    public final ViewBinder callback;

    public PriceTextWatcher(ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding, TicketWaterInputWithQuantity ticketWaterInputWithQuantity, ViewBinder viewBinder) {
        this.binding = viewHolderTicketItemDoubleInputBinding;
        this.item = ticketWaterInputWithQuantity;
        this.callback = viewBinder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding = this.binding;
        TicketWaterInputWithQuantity ticketWaterInputWithQuantity = this.item;
        ViewBinder viewBinder = this.callback;
        Intrinsics.checkNotNullParameter(viewHolderTicketItemDoubleInputBinding, "$this_setValuesToTextFields");
        Intrinsics.checkNotNullParameter(ticketWaterInputWithQuantity, "$item");
        // z2 is true only when the editable is non-null and parseLocalizedDecimalOrNull returns a
        // value. A null editable gives false.
        boolean z2 = (editable == null ? null : ExtensionKt.parseLocalizedDecimalOrNull(editable.toString())) != null;
        // The item and callback are updated only when the decimal position at the left field's
        // cursor passes isDecimalPositionValid. Otherwise the item keeps its previous amount and
        // enabled flag.
        if (editable != null && ViewExtensionsKt.isDecimalPositionValid(editable, viewHolderTicketItemDoubleInputBinding.leftEditText.getSelectionStart())) {
            ticketWaterInputWithQuantity.isEnabledRight = z2;
            // waterAmount stores the raw text, not the parsed number.
            ticketWaterInputWithQuantity.action.waterAmount = editable.toString();
            if (viewBinder != null) {
                // The callback receives the whole item after its fields have been updated.
                viewBinder.bindViews(ticketWaterInputWithQuantity);
            }
        }
        // This runs on every change, even when the item update was skipped. The right field
        // therefore always follows the latest parse result.
        TicketWaterInputWithQuantity.Companion.updateEnabledState(viewHolderTicketItemDoubleInputBinding, viewHolderTicketItemDoubleInputBinding.inputLayout, viewHolderTicketItemDoubleInputBinding.rightEditText, z2);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
        TextWatcherHooks.beforeTextChanged(this, sequence, i, i1, i2);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
        TextWatcherHooks.onTextChanged(this, sequence, i, i1, i2);
    }
}
