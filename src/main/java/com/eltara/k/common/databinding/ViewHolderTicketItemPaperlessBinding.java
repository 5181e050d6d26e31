/*
 * Holds the paperless notice's description text, icon and inner layout, next to the root layout
 * that getRoot returns. The constructor stores each argument in its field of the same name.
 */
package com.eltara.k.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Paperless notice of a ticket.
 */
public final class ViewHolderTicketItemPaperlessBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView paperlessDescription;
    public final ImageView paperlessIcon;
    /**
     * paperlessLayout and rootView are both ConstraintLayouts but separate parameters, and getRoot
     * never returns paperlessLayout.
     */
    public final ConstraintLayout paperlessLayout;

    public ViewHolderTicketItemPaperlessBinding(ConstraintLayout rootView, TextView paperlessDescription, ImageView paperlessIcon, ConstraintLayout paperlessLayout) {
        this.rootView = rootView;
        this.paperlessDescription = paperlessDescription;
        this.paperlessIcon = paperlessIcon;
        this.paperlessLayout = paperlessLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
