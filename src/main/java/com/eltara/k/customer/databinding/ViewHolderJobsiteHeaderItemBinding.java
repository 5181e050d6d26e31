/*
 * Holds a company-name TextView and a bottom divider under a ConstraintLayout root. With no
 * inflate or bind here, callers build it through the constructor, which stores the views
 * unchecked, and getRoot exposes the root.
 */
package com.eltara.k.customer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Company header above its job sites.
 */
public final class ViewHolderJobsiteHeaderItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView companyName;
    public final View dividerBottom;

    public ViewHolderJobsiteHeaderItemBinding(ConstraintLayout rootView, TextView companyName, View dividerBottom) {
        this.rootView = rootView;
        this.companyName = companyName;
        this.dividerBottom = dividerBottom;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
