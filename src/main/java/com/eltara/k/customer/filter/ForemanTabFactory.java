/*
 * Shared no-argument function that creates a new ForemanFragment on every invoke; FilterActivity
 * uses it for the FOREMAN tab when all profiles are selected.
 */
package com.eltara.k.customer.filter;

import com.eltara.k.customer.filter.foreman.ForemanFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ForemanTabFactory extends Lambda implements Function0 {
    public static final ForemanTabFactory INSTANCE = new ForemanTabFactory();

    public ForemanTabFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ForemanFragment();
    }
}
