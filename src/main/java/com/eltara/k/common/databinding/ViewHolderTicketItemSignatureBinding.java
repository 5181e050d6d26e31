/*
 * Holds the views of a ticket's signature row: the signature image, date and time texts, and the
 * location views with their holder layout. The constructor stores each of its eight arguments in
 * the field of the same name, and getRoot returns the outer ConstraintLayout.
 */
package com.eltara.k.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.eltara.k.common.app.ui.OutlinedTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Signature of a ticket with time and place.
 */
public final class ViewHolderTicketItemSignatureBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout locationHolder;
    /**
     * Only the coordinates use the app's OutlinedTextView; the date and time are plain TextViews.
     */
    public final OutlinedTextView signatureCoordinates;
    public final TextView signatureDate;
    public final ImageView signatureImage;
    public final ImageView signatureLocation;
    public final ImageView signatureLocationMarker;
    public final TextView signatureTime;

    /**
     * The three ImageView arguments share one type, so their order must match signatureImage,
     * signatureLocation and signatureLocationMarker; a swap still compiles.
     */
    public ViewHolderTicketItemSignatureBinding(ConstraintLayout rootView, ConstraintLayout locationHolder, OutlinedTextView signatureCoordinates, TextView signatureDate, ImageView signatureImage, ImageView signatureLocation, ImageView signatureLocationMarker, TextView signatureTime) {
        this.rootView = rootView;
        this.locationHolder = locationHolder;
        this.signatureCoordinates = signatureCoordinates;
        this.signatureDate = signatureDate;
        this.signatureImage = signatureImage;
        this.signatureLocation = signatureLocation;
        this.signatureLocationMarker = signatureLocationMarker;
        this.signatureTime = signatureTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
