/*
 * Keeps the views of a row that links to another ticket page.
 */
package com.eltara.k.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Link row to another ticket page; the root is the text view.
 */
public final class ViewHolderTicketItemOtherPageBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView secondaryText;
    public final TextView primaryText;

    public ViewHolderTicketItemOtherPageBinding(TextView rootView, TextView secondaryText) {
        this.rootView = rootView;
        this.secondaryText = secondaryText;
        // primaryText is not a constructor argument: it is the same object as rootView, so text
        // set on it shows in the root.
        this.primaryText = rootView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
