/*
 * Holds the views of a single-line ticket row and returns its ConstraintLayout root from getRoot.
 */
package com.eltara.k.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Single line ticket row: ticketContentName and ticketContentValue.
 */
public final class ViewHolderTicketItemSingleLineBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Both text views have the same type, so the argument order decides which becomes titleText
     * and which becomes subtitleText.
     */
    public ViewHolderTicketItemSingleLineBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
