/*
 * Holds the views of a ticket's address row as passed to the constructor, and gives back the
 * ConstraintLayout as the row's root view.
 */
package com.eltara.k.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Address row of a ticket: name (ticketContentName) and value (ticketContentValue).
 */
public final class ViewHolderTicketItemAddressBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The binding only keeps these views, so callers set their texts directly through the public
     * fields.
     */
    public final TextView titleText;
    public final TextView subtitleText;

    public ViewHolderTicketItemAddressBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
