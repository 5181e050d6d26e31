/*
 * Pushes the text of an edited field into the presenter's model as the quantity after each change.
 * Null or empty text clears the quantity. Any other text is parsed with the default locale's
 * decimal separator, but the model keeps its previous quantity while the text contains the
 * separator and ends in '0' or in the separator itself.
 */
package app.order3;

import android.text.Editable;
import android.text.TextWatcher;

import app.ssd.CollectionUtilsKt;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

import java.text.DecimalFormatSymbols;
import java.util.List;

public final class DecimalTextWatcher implements TextWatcher {
    public final CreateOrderItemFragment fragment;

    public DecimalTextWatcher(CreateOrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        CreateOrderItemModel createOrderItemModel = this.fragment.getPresenter();
        String decimalString = editable == null ? null : editable.toString();

        // The separator comes from the default locale, so it is ',' in some locales and '.' in
        // others.
        char dc = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        Character addToSet;
        List<Character> listOfAll = CollectionUtilsKt.listOfAll('0', Character.valueOf(dc));
        addToSet = decimalString != null ? kotlin.text.StringsKt.lastOrNull(decimalString) : null;
        // With '.' as separator, "1." and "1.50" are skipped, while "10" (no separator) and "1.5"
        // are parsed.
        if (addToSet == null) {
            ((CreateOrderItemPresenter) createOrderItemModel).getModel().setQuantity(null);
        } else if (!listOfAll.contains(addToSet) || !kotlin.text.StringsKt.contains(decimalString, dc, false)) {
            ((CreateOrderItemPresenter) createOrderItemModel).getModel().setQuantity(ExtensionKt.parseLocalizedDecimalOrZero(decimalString));
        }

    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }
}
