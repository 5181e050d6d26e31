/*
 * Zero-argument callback that, when invoked, asks the contacts view to show its empty state and
 * returns Unit.
 */
package app.contacts;

import app.customer.contacts.ContactsView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AddContactAction extends Lambda implements Function0 {
    public final ContactsView presenter;

    @Override
    public Object invoke() {
        ContactsView contactsView = this.presenter;
        // The view may be null, in which case invoking this does nothing.
        if (contactsView != null) {
            contactsView.showEmptyState();
        }
        return Unit.INSTANCE;
    }

    public AddContactAction(ContactsView contactsView) {
        super(0);
        this.presenter = contactsView;
    }
}
