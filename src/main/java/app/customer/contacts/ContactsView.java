/*
 * Callbacks a contacts screen implements for loading, one contact, messages and emptiness.
 */
package app.customer.contacts;

import app.customer2.Contact;

public interface ContactsView {
    void showLoading();
    void hideLoading();
    void showContact(Contact contact);
    void showMessage(String message);
    void showEmptyState();
}
