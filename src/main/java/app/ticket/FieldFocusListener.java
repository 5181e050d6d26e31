package app.ticket;

import android.text.Editable;
import android.view.View;

import app.contact.edit.ContactEditStore;
import app.customer2.Contact;
import app.ui.binding2.ViewHolderTicketItemDoubleInputBinding;
import com.eltara.k.common.app.ExtensionKt;
import contact.form.ContactInputPolicy;
import contact.form.EditContactInputListItem;
import contact.form.InputField;
import adapters.ViewBinder;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    // 0: left field of a ticket input, 1: right field of a ticket input, 2: contact input field
    public final int mode;
    /**
     * What these hold depends on mode. Modes 0 and 1 hold the binding, the item and a nullable
     * ViewBinder. Mode 2 holds the store, the input field and the list item.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public void onFocusChange(View view, boolean z) {
        String str = null;
        // Every branch acts only when focus is lost (z false). Gaining focus does nothing.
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
                // The right field is enabled only when the left text parses as a localized
                // decimal. This value is worked out before the focus check but used only on focus
                // loss.
                boolean z2 = ExtensionKt.parseLocalizedDecimalOrNull(str) != null;
                if (!z) {
                    ticketWaterInputWithQuantity.isEnabledRight = z2;
                    // The raw text is stored even when it does not parse. The item is then rebound
                    // so the view shows the new enabled state. With a null binder the item changes
                    // but is not rebound.
                    ticketWaterInputWithQuantity.action.waterAmount = str;
                    if (viewBinder != null) {
                        viewBinder.bindViews(ticketWaterInputWithQuantity);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding2 = (ViewHolderTicketItemDoubleInputBinding) this.first;
                TicketWaterInputWithQuantity ticketWaterInputWithQuantity2 = (TicketWaterInputWithQuantity) this.second;
                ViewBinder viewBinder2 = (ViewBinder) this.third;
                Intrinsics.checkNotNullParameter(viewHolderTicketItemDoubleInputBinding2, "$this_setValuesToTextFields");
                Intrinsics.checkNotNullParameter(ticketWaterInputWithQuantity2, "$item");
                Editable text2 = viewHolderTicketItemDoubleInputBinding2.rightEditText.getText();
                // The right text is stored as typed, with no parsing or check.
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
            // Any mode other than 0 or 1 ends up here. The ticket constructor passes its mode
            // straight through, so any other value fails the cast of first to ContactEditStore.
            default:
                ContactEditStore contactEditStore = (ContactEditStore) this.first;
                InputField inputField = (InputField) this.second;
                EditContactInputListItem editContactInputListItem = (EditContactInputListItem) this.third;
                Intrinsics.checkNotNullParameter(contactEditStore, "$model");
                Intrinsics.checkNotNullParameter(inputField, "$inputField");
                Intrinsics.checkNotNullParameter(editContactInputListItem, "$item");
                if (!z) {
                    // On focus loss the field is validated again from the contact's current data,
                    // and the result is put into the phone-number map. plus returns a new map, so
                    // an earlier entry for the same inputField is replaced.
                    Map map = (Map) contactEditStore.getPhoneNumbers().getValue();
                    Contact contact = (Contact) editContactInputListItem.model.getContact().getValue();
                    ContactInputPolicy contactInputPolicy = editContactInputListItem.editContactUiMapper;
                    InputField inputField2 = editContactInputListItem.inputField;
                    contactEditStore.setPhoneNumbers(MapsKt.plus(map, new Pair<>(inputField, contactInputPolicy.validate(inputField2, contactInputPolicy.getFieldText(inputField2, contact)))));
                    return;
                }
                return;
        }
    }

    /**
     * The contact-form constructor always selects mode 2.
     */
    public FieldFocusListener(ContactEditStore contactEditStore, InputField inputField, EditContactInputListItem editContactInputListItem) {
        this.mode = 2;
        this.first = contactEditStore;
        this.second = inputField;
        this.third = editContactInputListItem;
    }

    /**
     * The caller picks the mode: 0 for the left field, 1 for the right field.
     */
    public FieldFocusListener(ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding, TicketWaterInputWithQuantity ticketWaterInputWithQuantity, ViewBinder viewBinder, int i) {
        this.mode = i;
        this.first = viewHolderTicketItemDoubleInputBinding;
        this.second = ticketWaterInputWithQuantity;
        this.third = viewBinder;
    }
}
