package com.eltara.k.common.app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Creates a fragment's view binding on first use and forgets it when the fragment's view is
 * destroyed, so no binding outlives its view.
 */
public final class FragmentViewBindingDelegate<T> implements ReadOnlyProperty<Fragment, T> {
    public final Fragment fragment;
    public final Function1<View, T> viewBindingFactory;
    public T binding;

    public FragmentViewBindingDelegate(Fragment fragment, Function1<View, T> viewBindingFactory) {
        this.fragment = fragment;
        this.viewBindingFactory = viewBindingFactory;
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                FragmentViewBindingDelegate.this.fragment.getViewLifecycleOwnerLiveData().observe(FragmentViewBindingDelegate.this.fragment, viewLifecycleOwner -> {
                    if (viewLifecycleOwner != null) {
                        viewLifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onDestroy(LifecycleOwner owner) {
                                FragmentViewBindingDelegate.this.binding = null;
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public T getValue(Fragment thisRef, KProperty<?> property) {
        T binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Lifecycle lifecycle = this.fragment.getViewLifecycleOwner().getLifecycle();
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
        }
        T created = this.viewBindingFactory.invoke(thisRef.requireView());
        this.binding = created;
        return created;
    }
}
