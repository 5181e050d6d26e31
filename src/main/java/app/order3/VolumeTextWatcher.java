/*
 * Writes the text of an edited field into the presenter's model as the price after each change.
 * How the text is parsed depends on the item's pour-spacing setting at that moment. Each call ends
 * in at most one setPrice call, and a returned branch never reaches the fallback at the end.
 */
package app.order3;

import android.text.Editable;
import android.text.TextWatcher;

import app.orders.request.PourSpacing;
import app.ssd.CollectionUtilsKt;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

import java.text.DecimalFormatSymbols;
import java.util.List;

public final class VolumeTextWatcher implements TextWatcher {
    public final CreateOrderItemFragment fragment;

    public VolumeTextWatcher(CreateOrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        CreateOrderItemModel createOrderItemModel = this.fragment.getPresenter();
        String valueOf = editable == null ? null : editable.toString();
        CreateOrderItemPresenter presenter = (CreateOrderItemPresenter) createOrderItemModel;
        // Only the quantity-per-hour unit is parsed as a localized decimal. Every other unit goes
        // through StringsKt.toBigDecimalOrNull instead.
        if (CreateOrderItemUtils.getOrderItemSetting(presenter) == PourSpacing.QTY_PER_HOUR) {
            // The separator comes from the default locale.
            char dc = DecimalFormatSymbols.getInstance().getDecimalSeparator();
            List<Character> listOfAll = CollectionUtilsKt.listOfAll('0', Character.valueOf(dc));
            Character addToSet = valueOf != null ? kotlin.text.StringsKt.lastOrNull(valueOf) : null;
            // Null or empty text clears the price.
            if (addToSet == null) {
                presenter.getModel().setPrice(null);
                return;
            } else if (listOfAll.contains(addToSet) && kotlin.text.StringsKt.contains(valueOf, dc, false)) {
                // Input is still being typed, keep the previous value
                return;
            } else {
                // With '.' as separator, "12.5" and "120" reach this call, while "12.50" was
                // skipped above, so the price stays at the value parsed from "12.5".
                presenter.getModel().setPrice(ExtensionKt.parseLocalizedDecimalOrZero(valueOf));
                return;
            }
        }
        // toBigDecimalOrNull accepts only '.' as the decimal point, so "1,5", "abc" or empty text
        // set the price to null.
        presenter.getModel().setPrice(valueOf != null ? kotlin.text.StringsKt.toBigDecimalOrNull(valueOf) : null);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }
}
