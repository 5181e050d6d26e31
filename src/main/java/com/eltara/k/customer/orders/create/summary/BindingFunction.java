/*
 * Adapts the summary binding's bind method to a Kotlin one-argument function, so a view-binding
 * delegate can turn the fragment's root view into a FragmentCreateOrderSummaryBinding.
 */
package com.eltara.k.customer.orders.create.summary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentCreateOrderSummaryBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to the binding's bind method, used to create the view binding
 */
public final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final BindingFunction instance = new BindingFunction();

    public BindingFunction() {
        super(1, FragmentCreateOrderSummaryBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentCreateOrderSummaryBinding;", 0);
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((View) object, "p0");
        // The root view must be a RecyclerView or the cast throws; the same view is passed as both
        // constructor arguments.
        RecyclerView view = (RecyclerView) object;
        return new FragmentCreateOrderSummaryBinding(view, view);
    }
}
