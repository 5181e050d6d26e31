/*
 * After each edit, pushes the text into the presenter's model under the owning field's label and
 * mirrors the raw text back into the list item, so both follow what the view shows. Only
 * afterTextChanged does any work.
 */
package app.order.customfield;

import android.text.Editable;
import android.text.TextWatcher;

import app.orders.fields.CreateOrderFieldsPresenter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class CustomFieldTextWatcher implements TextWatcher {
    public final CreateOrderFieldsPresenter presenter;
    public final OrderCustomFieldListItem owner;

    public CustomFieldTextWatcher(CreateOrderFieldsPresenter createOrderFieldsPresenter, OrderCustomFieldListItem orderCustomFieldListItem) {
        this.presenter = createOrderFieldsPresenter;
        this.owner = orderCustomFieldListItem;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CreateOrderFieldsPresenter createOrderFieldsPresenter = this.presenter;
        // Without a presenter the model is skipped, but the item's input is still updated below.
        if (createOrderFieldsPresenter != null) {
            String label = this.owner.getLabel();
            String value = null;
            String text = editable == null ? null : editable.toString();
            Intrinsics.checkNotNullParameter(label, "label");
            // Blank input is stored as no value.
            if (!(text == null || StringsKt.isBlank(text))) {
                value = text;
            }
            createOrderFieldsPresenter.getModel().setFieldLabel(label, value);
        }
        OrderCustomFieldListItem orderCustomFieldListItem = this.owner;
        // Unlike the model value, the item keeps blank text as typed, and a null Editable becomes
        // "".
        String input = "";
        if (editable != null) {
            String text2 = editable.toString();
            if (text2 != null) {
                input = text2;
            }
        }
        orderCustomFieldListItem.setInput(input);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
