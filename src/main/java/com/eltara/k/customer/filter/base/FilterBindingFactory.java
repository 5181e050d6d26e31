/*
 * Turns an inflated root view into a LoadingListBinding by looking up its three required children,
 * and throws if any is absent. FilterFragment hands the shared INSTANCE to its view-binding
 * delegate, which calls invoke with the fragment's root view.
 */
package com.eltara.k.customer.filter.base;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LoadingListBinding;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

/* Binds the views of the foreman layout. */
public final class FilterBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Single stateless instance, so every fragment can share it.
     */
    public static final FilterBindingFactory INSTANCE = new FilterBindingFactory();

    public FilterBindingFactory() {
        // Only reflective metadata for a one-argument function reference named "bind"; the lookup
        // itself happens in invoke.
        super(1, LoadingListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentForemanBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        // id always names the lookup about to run, so when one returns null control falls to the
        // throw with id naming that view. If buttonDivider exists but loadingIndicator does not,
        // the message names loadingIndicator.
        int id = R.id.buttonDivider;
        View buttonDivider = ViewBindings.findChildViewById(view, R.id.buttonDivider);
        if (buttonDivider != null) {
            id = R.id.loadingIndicator;
            BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ViewBindings.findChildViewById(view, R.id.loadingIndicator);
            if (loadingIndicator != null) {
                id = R.id.selectableItems;
                RecyclerView selectableItems = (RecyclerView) ViewBindings.findChildViewById(view, R.id.selectableItems);
                if (selectableItems != null) {
                    // The root itself is cast, so the layout's root must be a ConstraintLayout or
                    // this throws ClassCastException.
                    return new LoadingListBinding((ConstraintLayout) view, buttonDivider, loadingIndicator, selectableItems);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
