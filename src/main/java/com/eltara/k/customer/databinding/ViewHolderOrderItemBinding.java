/*
 * Binds the view_holder_order_item layout: two text lines, an on-hold description, an
 * OrderProgress view, a start time and a total volume under a ConstraintLayout root. inflate
 * produces the root and hands it to bind, which resolves the six children in a fixed order and
 * either returns a complete binding or throws. A binding obtained from bind therefore never holds
 * a null child.
 */
package com.eltara.k.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.eltara.customer.app.ui.layouts.OrderProgress;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;

/**
 * Order item row below an order card.
 */
public final class ViewHolderOrderItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView line1;
    public final TextView line2;
    public final TextView onHoldDescription;
    public final OrderProgress orderProgress;
    public final TextView startTime;
    public final TextView totalVolume;

    public ViewHolderOrderItemBinding(ConstraintLayout rootView, TextView line1, TextView line2, TextView onHoldDescription, OrderProgress orderProgress, TextView startTime, TextView totalVolume) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.onHoldDescription = onHoldDescription;
        this.orderProgress = orderProgress;
        this.startTime = startTime;
        this.totalVolume = totalVolume;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewHolderOrderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so the inflater only borrows parent for layout
     * parameters. The root is then added manually, which throws NullPointerException if
     * attachToParent is true and parent is null.
     */
    public static ViewHolderOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_holder_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views by id; the first one missing is named in the NullPointerException.
     */
    public static ViewHolderOrderItemBinding bind(View rootView) {
        // The lookup order is line1, line2, onHoldDescription, orderProgress, startTime,
        // totalVolume, and id is updated before each one. If line1 and line2 exist but
        // onHoldDescription does not, the exception names onHoldDescription even when later views
        // are also missing.
        int id = R.id.line1;
        missing: {
            id = R.id.line1;
            TextView line1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missing;
            }
            id = R.id.line2;
            TextView line2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missing;
            }
            id = R.id.onHoldDescription;
            TextView onHoldDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (onHoldDescription == null) {
                break missing;
            }
            id = R.id.orderProgress;
            OrderProgress orderProgress = (OrderProgress) ViewBindings.findChildViewById(rootView, id);
            if (orderProgress == null) {
                break missing;
            }
            id = R.id.startTime;
            TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missing;
            }
            id = R.id.totalVolume;
            TextView totalVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalVolume == null) {
                break missing;
            }
            // Reached only when all six lookups succeeded. The cast requires the layout root to be
            // a ConstraintLayout and throws ClassCastException otherwise.
            return new ViewHolderOrderItemBinding((ConstraintLayout) rootView, line1, line2, onHoldDescription, orderProgress, startTime, totalVolume);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
