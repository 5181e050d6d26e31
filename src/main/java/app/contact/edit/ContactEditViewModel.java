/*
 * Implements ContactEditStore as an Android ViewModel, so the edit screen's phone numbers and
 * contact are held in two MutableStateFlows that outlive the fragment's view and can be collected
 * by observers. Each setter replaces its flow's whole value, and each getter returns that same
 * flow typed as a read-only StateFlow.
 */
package app.contact.edit;

import androidx.lifecycle.ViewModel;

import contact.form.InputField;

import app.customer2.Contact;
import app.customer2.ContactNames;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ContactEditViewModel extends ViewModel implements ContactEditStore {

    /**
     * Starts as an empty map, so collectors see no numbers until one is set.
     */
    public final MutableStateFlow<Map<InputField, String>> phoneNumbers = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());

    /**
     * Starts from the shared empty contact rather than null, so collectors never receive null.
     */
    public final MutableStateFlow<Contact> contact = StateFlowKt.MutableStateFlow(ContactNames.EMPTY_CONTACT);

    @Override
    public void setPhoneNumbers(Map<InputField, String> phoneNumbers) {
        MutableStateFlow<Map<InputField, String>> flow = this.phoneNumbers;
        Map<InputField, String> value = flow.getValue();
        // The map is replaced as a whole; StateFlow notifies collectors only when the new value is
        // not equal to the current one.
        flow.setValue(phoneNumbers);
    }

    @Override
    public StateFlow<Map<InputField, String>> getPhoneNumbers() {
        return phoneNumbers;
    }

    @Override
    public void setContact(Contact contact) {
        // Throws NullPointerException on null, which keeps the flow non-null.
        Intrinsics.checkNotNullParameter(contact, "contact");
        this.contact.setValue(contact);
    }

    @Override
    public StateFlow<Contact> getContact() {
        return contact;
    }
}
