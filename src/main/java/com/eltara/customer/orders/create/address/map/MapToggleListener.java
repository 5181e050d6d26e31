/*
 * Last step of the map-toggle icon swap: once MapToggleSetup's fade-in ends, it gives the toggle a
 * new AddressMapClickListener with index 3 in place of the index 2 set in onViewStateRestored.
 */
package com.eltara.customer.orders.create.address.map;

import kotlin.Unit;

import app.addressmap.AddressMapClickListener;

import app.ui.binding.AddressMapBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class MapToggleListener extends Lambda<Unit> implements Function0<Unit> {
    public final AddressMapFragment fragment;

    public MapToggleListener(AddressMapFragment addressMapFragment) {
        super(0);
        this.fragment = addressMapFragment;
    }

    /**
     * Reads the fragment's binding at the moment the fade-in ends, not when the chain started, and
     * throws UninitializedPropertyAccessException if it is unset.
     */
    @Override // Function0
    public Unit invoke() {
        AddressMapFragment fragment = this.fragment;
        AddressMapBinding addressMapBinding = fragment.binding;
        if (addressMapBinding != null) {
            addressMapBinding.mapToggle.setOnClickListener(new AddressMapClickListener(fragment, 3));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
