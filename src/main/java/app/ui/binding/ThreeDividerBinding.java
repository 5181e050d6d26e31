/*
 * View binding for a ConstraintLayout root that exposes three divider views, which callers can
 * show, hide or restyle independently.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeDividerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;

    /**
     * The three dividers come right after the root; the inner ConstraintLayout and LinearLayout
     * arguments follow them.
     */
    public ThreeDividerBinding(ConstraintLayout rootView, View firstDivider, View secondDivider, View thirdDivider, ConstraintLayout layout, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
