/*
 * Base bottom sheet dialog fragment that receives Dagger injection when attached and acts as the
 * HasAndroidInjector for its children through androidInjector. It also keeps an id-to-view cache.
 * findCachedView fills that cache from the current view, and onDestroyView empties it, so cached
 * views never outlive their hierarchy.
 */
package com.eltara.k.common.payload.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DaggerBottomSheetDialogFragment extends BottomSheetDialogFragment implements HasAndroidInjector {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Set by injection in onAttach; reading it through androidInjector before then throws.
     */
    public DispatchingAndroidInjector<Object> androidInjector;

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns null before the view exists or when the id is missing; misses are not cached.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        // On a cache miss, looks the id up in the current root view.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override // HasAndroidInjector
    public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector = this.androidInjector;
        if (injector != null) {
            return injector;
        }
        // Throws UninitializedPropertyAccessException naming the field; the next line is never
        // reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Injects before super.onAttach so the fields are set before any superclass attach logic
        // runs.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after super so views from the destroyed hierarchy are not handed out
        // for the next view.
        clearViewCache();
    }
}
