/*
 * Saves the text of one field of a ticket's double input onto its water-input item when that field
 * loses focus, then passes the item to the binder so the row is bound again. Mode 0 reads the left
 * field into waterAmount and enables the right field only when that text parses as a localized
 * decimal. Every other mode reads the right field into concreteAmount. Gaining focus changes
 * nothing.
 */
package app.ticket;

import android.text.Editable;
import android.view.View;

import app.ui.binding2.ViewHolderTicketItemDoubleInputBinding;
import com.eltara.k.common.app.ExtensionKt;
import adapters.ViewBinder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Focus loss of the two fields of a ticket's water input (moved out of FieldFocusListener, modes
 * 0 and 1).
 */
public final class TicketFieldFocusListener implements View.OnFocusChangeListener {
    // 0: left field of a ticket input, 1: right field of a ticket input
    public final int mode;
    /**
     * The binding, item and binder are held as Object and cast back in onFocusChange; the
     * constructor only accepts them in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public void onFocusChange(View view, boolean z) {
        String str = null;
        switch (this.mode) {
            case 0:
                ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding = (ViewHolderTicketItemDoubleInputBinding) this.first;
                TicketWaterInputWithQuantity ticketWaterInputWithQuantity = (TicketWaterInputWithQuantity) this.second;
                ViewBinder viewBinder = (ViewBinder) this.third;
                Intrinsics.checkNotNullParameter(viewHolderTicketItemDoubleInputBinding, "$this_setValuesToTextFields");
                Intrinsics.checkNotNullParameter(ticketWaterInputWithQuantity, "$item");
                Editable text = viewHolderTicketItemDoubleInputBinding.leftEditText.getText();
                if (text != null) {
                    str = text.toString();
                }
                // Non-numeric or empty text leaves the right field disabled, yet the raw text is
                // still stored as waterAmount below.
                boolean z2 = ExtensionKt.parseLocalizedDecimalOrNull(str) != null;
                // z is true when focus is gained, so only leaving the field saves anything.
                if (!z) {
                    ticketWaterInputWithQuantity.isEnabledRight = z2;
                    ticketWaterInputWithQuantity.action.waterAmount = str;
                    // With a null binder the item still keeps the new values; only the rebind is
                    // skipped.
                    if (viewBinder != null) {
                        viewBinder.bindViews(ticketWaterInputWithQuantity);
                        return;
                    }
                    return;
                }
                return;
            // The right field's text is stored unparsed and does not touch isEnabledRight.
            default:
                ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding2 = (ViewHolderTicketItemDoubleInputBinding) this.first;
                TicketWaterInputWithQuantity ticketWaterInputWithQuantity2 = (TicketWaterInputWithQuantity) this.second;
                ViewBinder viewBinder2 = (ViewBinder) this.third;
                Intrinsics.checkNotNullParameter(viewHolderTicketItemDoubleInputBinding2, "$this_setValuesToTextFields");
                Intrinsics.checkNotNullParameter(ticketWaterInputWithQuantity2, "$item");
                Editable text2 = viewHolderTicketItemDoubleInputBinding2.rightEditText.getText();
                // An absent Editable stores null as concreteAmount.
                String obj = text2 == null ? null : text2.toString();
                if (!z) {
                    ticketWaterInputWithQuantity2.action.concreteAmount = obj;
                    if (viewBinder2 != null) {
                        viewBinder2.bindViews(ticketWaterInputWithQuantity2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * i selects the field, as in mode.
     */
    public TicketFieldFocusListener(ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding, TicketWaterInputWithQuantity ticketWaterInputWithQuantity, ViewBinder viewBinder, int i) {
        this.mode = i;
        this.first = viewHolderTicketItemDoubleInputBinding;
        this.second = ticketWaterInputWithQuantity;
        this.third = viewBinder;
    }
}
