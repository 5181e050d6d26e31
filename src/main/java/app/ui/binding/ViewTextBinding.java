/*
 * View binding for a ConstraintLayout with a divider view and a subtitle TextView. Both are
 * exposed so callers can hide the divider or set the subtitle text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final TextView subtitle;

    public ViewTextBinding(ConstraintLayout rootView, View divider, TextView subtitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
