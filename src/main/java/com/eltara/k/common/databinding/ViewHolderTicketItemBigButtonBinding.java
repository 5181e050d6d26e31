/*
 * Holds the big button row's root and button views, and returns the root from getRoot.
 */
package com.eltara.k.common.databinding;

import android.view.View;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Big button row; the root is the button.
 */
public final class ViewHolderTicketItemBigButtonBinding implements ViewBinding {
    public final MaterialButton rootView;
    /**
     * The button is stored apart from rootView, so whether both fields point to the same button
     * depends on the caller.
     */
    public final MaterialButton button;

    public ViewHolderTicketItemBigButtonBinding(MaterialButton rootView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public MaterialButton getRoot() {
        return this.rootView;
    }
}
