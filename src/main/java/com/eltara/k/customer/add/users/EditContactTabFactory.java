/*
 * No-argument function returning a fresh EditContactFragment on each call; the shared INSTANCE
 * serves as the page factory for the ENTER_CONTACT entry in AddUsersFragment's tabs.
 */
package com.eltara.k.customer.add.users;

import com.eltara.k.customer.add.users.edit.EditContactFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EditContactTabFactory extends Lambda implements Function0 {
    public static final EditContactTabFactory INSTANCE = new EditContactTabFactory();

    public EditContactTabFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new EditContactFragment();
    }
}
