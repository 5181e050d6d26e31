/*
 * Builds GalraBexOverviewBinding from an inflated overview view by looking up its four required
 * children in a fixed order. Each lookup runs only if the previous one succeeded, and the root
 * view is cast to ConstraintLayout. The first missing child stops the chain, and the method throws
 * a NullPointerException that names that child's resource.
 */
package com.eltara.k.customer.orders.create.item.mix.catalog.overview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;

import app.ui.binding.GalraBexOverviewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to GalraBexOverviewBinding.bind, used as the view-binding factory for the
 * overview fragment.
 */
public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared stateless instance that the overview fragment passes to its view-binding delegate.
     */
    public static final ViewBinder INSTANCE = new ViewBinder();

    public ViewBinder() {
        // Arity 1 plus the owner, name and signature of the referenced bind method.
        super(1, GalraBexOverviewBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentGalraBexOverviewBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id of the view currently looked up, reported if it is missing
        int id = R.id.categories;
        // Lookups are nested so that id always holds the child that was being searched when the
        // chain stopped.
        RecyclerView categories = (RecyclerView) ViewBindings.findChildViewById(view, R.id.categories);
        if (categories != null) {
            id = R.id.loadingIndicator;
            BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) ViewBindings.findChildViewById(view,
                    R.id.loadingIndicator);
            if (indicator != null) {
                id = R.id.showResults;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.showResults);
                if (button != null) {
                    id = R.id.showResultsLayout;
                    LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.showResultsLayout);
                    if (layout != null) {
                        // The cast throws a ClassCastException if the inflated root is not a
                        // ConstraintLayout.
                        return new GalraBexOverviewBinding((ConstraintLayout) view, categories, indicator, button, layout);
                    }
                }
            }
        }
        // For example, if categories is found but loadingIndicator is not, id still holds
        // R.id.loadingIndicator and the message reports that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
