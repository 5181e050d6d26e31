/*
 * Holds a divider view and a header TextView under a ConstraintLayout root. It has no inflate or
 * bind of its own, so the constructor is the only way in, and it checks none of its arguments.
 */
package com.eltara.k.customer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Header row of a mix filter category.
 */
public final class ViewHolderGalraBexCategoryHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final TextView header;

    public ViewHolderGalraBexCategoryHeaderBinding(ConstraintLayout rootView, View divider, TextView header) {
        this.rootView = rootView;
        this.divider = divider;
        this.header = header;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
