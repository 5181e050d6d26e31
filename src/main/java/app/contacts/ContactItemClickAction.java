/*
 * Zero-argument callback that, when invoked, asks the contacts view to show the contact held by
 * the given list item, then returns Unit.
 */
package app.contacts;

import app.customer.contacts.ContactsView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ContactItemClickAction extends Lambda implements Function0 {
    public final ContactsView presenter;
    public final ContactListItem item;

    @Override
    public Object invoke() {
        ContactsView contactsView = this.presenter;
        // A null view makes the click a no-op; the item itself is not null-checked here.
        if (contactsView != null) {
            contactsView.showContact(this.item.contact);
        }
        return Unit.INSTANCE;
    }

    public ContactItemClickAction(ContactsView contactsView, ContactListItem contactListItem) {
        super(0);
        this.presenter = contactsView;
        this.item = contactListItem;
    }
}
