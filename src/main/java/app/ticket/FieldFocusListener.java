/*
 * Focus listener for a contact form input. When the field loses focus, it re-validates the item's
 * field text and stores the result in the phone-number map of the store, keyed by the input field.
 * The three Object slots are typed by mode. The only constructor sets mode 2, which is handled in
 * the default branch.
 */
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
    // 2: contact input field (the ticket input's modes 0 and 1 are TicketFieldFocusListener)
    public final int mode;
    /**
     * Mode 2 holds the store, the input field and the list item.
     */
    public final Object first;
    /**
     * In mode 2 this is cast to InputField and becomes the map key for the validation result.
     */
    public final Object second;
    /**
     * In mode 2 this is cast to EditContactInputListItem, which supplies the contact, the
     * ContactInputPolicy and the field to validate.
     */
    public final Object third;

    @Override
    public void onFocusChange(View view, boolean z) {
        String str = null;
        // There are no case labels, so every mode falls into the default branch.
        switch (this.mode) {
            // The contact form's mode 2.
            default:
                ContactEditStore contactEditStore = (ContactEditStore) this.first;
                InputField inputField = (InputField) this.second;
                EditContactInputListItem editContactInputListItem = (EditContactInputListItem) this.third;
                Intrinsics.checkNotNullParameter(contactEditStore, "$model");
                Intrinsics.checkNotNullParameter(inputField, "$inputField");
                Intrinsics.checkNotNullParameter(editContactInputListItem, "$item");
                // Gaining focus does nothing. Validation runs only when focus leaves the field.
                if (!z) {
                    Map map = (Map) contactEditStore.getPhoneNumbers().getValue();
                    Contact contact = (Contact) editContactInputListItem.model.getContact().getValue();
                    ContactInputPolicy contactInputPolicy = editContactInputListItem.editContactUiMapper;
                    InputField inputField2 = editContactInputListItem.inputField;
                    // MapsKt.plus returns a new map with this field's entry added or replaced. A
                    // repeated blur overwrites the earlier result for the same field, and the
                    // store is given a fresh map instead of a changed one.
                    contactEditStore.setPhoneNumbers(MapsKt.plus(map, new Pair<>(inputField, contactInputPolicy.validate(inputField2, contactInputPolicy.getFieldText(inputField2, contact)))));
                    return;
                }
                return;
        }
    }

    public FieldFocusListener(ContactEditStore contactEditStore, InputField inputField, EditContactInputListItem editContactInputListItem) {
        this.mode = 2;
        this.first = contactEditStore;
        this.second = inputField;
        this.third = editContactInputListItem;
    }
}
