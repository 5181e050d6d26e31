/*
 * Ties a snackbar held in a SnackbarRef to a lifecycle. When the owner is destroyed, the snackbar
 * is dismissed and the ref is emptied. The other callbacks only forward to the interface's default
 * methods.
 */
package com.eltara.k.common.app.ui.helpers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.eltara.k.customer.payloads.details.paper.ui.SnackbarRef;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarDestroyObserver implements DefaultLifecycleObserver {
    /**
     * The ref is passed in from outside, so clearing its value in onDestroy is seen by any code
     * that holds the same ref object.
     */
    private final SnackbarRef reference;

    public SnackbarDestroyObserver(SnackbarRef reference) {
        this.reference = reference;
    }

    /**
     * Removes this observer from the owner's lifecycle first, so no further lifecycle events reach
     * it.
     * Then dismisses the held snackbar and clears the reference.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        owner.getLifecycle().removeObserver(this);

        // The ref may hold no snackbar, and then there is nothing to dismiss.
        if (reference.value != null) {
            ((Snackbar) reference.value).dismiss();
        }
        // The value is cleared even when it was already empty, so the ref never keeps a dismissed
        // snackbar.
        reference.value = null;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
