/*
 * Holds a header TextView between a top and a bottom divider under a ConstraintLayout root. It is
 * built only through the constructor, which stores the views unchecked, and its arguments come in
 * name order, bottomDivider before topDivider.
 */
package com.eltara.k.customer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Section header between two dividers.
 */
public final class ViewHolderSimpleHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View bottomDivider;
    public final TextView header;
    public final View topDivider;

    public ViewHolderSimpleHeaderBinding(ConstraintLayout rootView, View bottomDivider, TextView header, View topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.header = header;
        this.topDivider = topDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
