/*
 * Shared no-argument function returning a new NoForemanFragment per invoke, serving as the
 * NO_FOREMAN tab factory when not all profiles are selected.
 */
package com.eltara.k.customer.filter;

import com.eltara.k.customer.filter.foreman.NoForemanFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoForemanTabFactory extends Lambda implements Function0 {
    public static final NoForemanTabFactory INSTANCE = new NoForemanTabFactory();

    public NoForemanTabFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new NoForemanFragment();
    }
}
