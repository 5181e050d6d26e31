/*
 * No-argument function that creates a new ContactsFragment on every invoke; its shared INSTANCE is
 * the page factory for the CONTACTS entry in AddUsersFragment's tabs.
 */
package com.eltara.k.customer.add.users;

import com.eltara.k.customer.add.users.contacts.ContactsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ContactsTabFactory extends Lambda implements Function0 {
    public static final ContactsTabFactory INSTANCE = new ContactsTabFactory();

    public ContactsTabFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ContactsFragment();
    }
}
