/*
 * Holds a category label, a chevron image, a divider and a selected-item label under a
 * ConstraintLayout root.
 */
package com.eltara.k.customer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Row of a mix filter category with the current selection.
 */
public final class ViewHolderGalraBexCategoryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView category;
    public final ImageView chevron;
    public final View divider;
    public final TextView selectedItem;

    /**
     * No factory methods exist here, so whoever calls this constructor supplies the views and must
     * ensure none is null. The constructor stores them as given, without checks.
     */
    public ViewHolderGalraBexCategoryItemBinding(ConstraintLayout rootView, TextView category, ImageView chevron, View divider, TextView selectedItem) {
        this.rootView = rootView;
        this.category = category;
        this.chevron = chevron;
        this.divider = divider;
        this.selectedItem = selectedItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
