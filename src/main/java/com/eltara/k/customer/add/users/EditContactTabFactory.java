package com.eltara.k.customer.add.users;

import com.eltara.k.customer.add.users.edit.EditContactFragment;

import nu.a_2;

import ou.j_2;

/**
 * Returns a new EditContactFragment on every call to d(); no instance is kept.
 */
public final class EditContactTabFactory extends j_2 implements a_2 {
    public static final EditContactTabFactory INSTANCE = new EditContactTabFactory();

    public EditContactTabFactory() {
        super(0);
    }

    @Override
    public Object d() {
        return new EditContactFragment();
    }
}
