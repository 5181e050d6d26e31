package com.eltara.k.common.app.ui.helpers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.j_2;
import androidx.lifecycle.k_2;

import intrinsics.Intrinsics;

public final class LifecycleFriendlySnackbarReference$snackbar$1$2 implements k_2 {

    /**
     * Removes this observer from the owner's lifecycle first, so no further lifecycle events reach
     * it.
     */
    @Override
    public void b(LifecycleOwner owner) {
        Intrinsics.e(owner, "owner");
        owner.getLifecycle().c(this);

        throw null;
    }

    @Override
    public void a(LifecycleOwner owner) {
        j_2.d(this, owner);
    }

    @Override
    public void c(LifecycleOwner owner) {
        j_2.a(this, owner);
    }

    @Override
    public void e(LifecycleOwner owner) {
        j_2.c(this, owner);
    }

    @Override
    public void f(LifecycleOwner owner) {
        j_2.e(this, owner);
    }

    @Override
    public void g(LifecycleOwner owner) {
        j_2.f(this, owner);
    }
}
