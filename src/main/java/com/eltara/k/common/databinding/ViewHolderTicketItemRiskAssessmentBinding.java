/*
 * Holds the two answer buttons of a risk assessment row and the ConstraintLayout that getRoot
 * returns.
 */
package com.eltara.k.common.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Risk assessment answer buttons (filled and outlined).
 */
public final class ViewHolderTicketItemRiskAssessmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Both buttons are stored as passed, and the binding sets no listeners, so callers attach
     * click handling through these fields.
     */
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public ViewHolderTicketItemRiskAssessmentBinding(ConstraintLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
