package com.eltara.k.customer.add.users;

import com.eltara.k.customer.add.users.contacts.ContactsFragment;

import nu.a_2;

import ou.j_2;

/**
 * Returns a new ContactsFragment on every call to d(); no instance is kept.
 */
public final class ContactsTabFactory extends j_2 implements a_2 {
    public static final ContactsTabFactory INSTANCE = new ContactsTabFactory();

    public ContactsTabFactory() {
        super(0);
    }

    @Override
    public Object d() {
        return new ContactsFragment();
    }
}
