/*
 * Base dialog fragment that receives Dagger injection on attach and acts as the injector for child
 * components. It mirrors the bottom sheet variant, but nothing in it fills the view cache.
 */
package com.eltara.k.common.payload.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DaggerDialogFragment extends DialogFragment implements HasAndroidInjector {
    /**
     * Only cleared in this class, in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public DispatchingAndroidInjector<Object> androidInjector;

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override // HasAndroidInjector
    public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector = this.androidInjector;
        if (injector != null) {
            return injector;
        }
        // Fails with UninitializedPropertyAccessException if injection has not run; the next line
        // is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Injects before super.onAttach so the fields are available to attach-time superclass
        // logic.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache once the view is destroyed.
        clearViewCache();
    }
}
