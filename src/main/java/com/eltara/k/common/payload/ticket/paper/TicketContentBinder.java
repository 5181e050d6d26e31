/*
 * Turns an inflated ticket content view into a TicketContentBinding by finding its column
 * RecyclerViews; TelnoRioFragment binds its view through the shared INSTANCE.
 */
package com.eltara.k.common.payload.ticket.paper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.R;

import databinding.TicketContentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class TicketContentBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * The shared instance that TelnoRioFragment passes to FieldNameResolver.viewBinding.
     */
    public static final TicketContentBinder INSTANCE = new TicketContentBinder();

    public TicketContentBinder() {
        // Arity 1: a reference to TicketContentBinding.bind, which takes the root view.
        super(1, TicketContentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/TicketContentBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        RecyclerView payloadItems1 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.payloadItems1);
        // The first column is required; if it is absent, binding fails with an NPE that names the
        // resource.
        if (payloadItems1 == null) {
            String resourceName = view.getResources().getResourceName(R.id.payloadItems1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The second and third columns are optional and stay null when absent, which sets
        // TelnoRioFragment's column count.
        RecyclerView payloadItems2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.payloadItems2);
        RecyclerView payloadItems3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.payloadItems3);
        return new TicketContentBinding(view, payloadItems1, payloadItems2, payloadItems3);
    }
}
