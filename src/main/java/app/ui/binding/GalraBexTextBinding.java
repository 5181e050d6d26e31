/*
 * Holds the views of one selectable text row of a mix filter: the label, a checkmark and a
 * divider, all fixed once the constructor has stored them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Selectable text row of a mix filter.
 */
public final class GalraBexTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView checkmark;
    public final View divider;
    public final TextView label;

    public GalraBexTextBinding(ConstraintLayout rootView, ImageView checkmark, View divider, TextView label) {
        this.rootView = rootView;
        this.checkmark = checkmark;
        this.divider = divider;
        this.label = label;
    }

    /**
     * Returns the row's ConstraintLayout, the first constructor argument.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
