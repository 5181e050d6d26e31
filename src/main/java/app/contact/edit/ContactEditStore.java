/*
 * Exposes the contact edit screen's state as readable flows, phone numbers keyed by input field
 * and the edited contact, each with a setter.
 */
package app.contact.edit;

import contact.form.InputField;

import app.customer2.Contact;

import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

public interface ContactEditStore {

    public void setPhoneNumbers(Map<InputField, String> phoneNumbers);

    public StateFlow<Map<InputField, String>> getPhoneNumbers();

    public void setContact(Contact contact);

    public StateFlow<Contact> getContact();
}
