/*
 * View binding for a ConstraintLayout layout that keeps references only to the root and the nested
 * contentLayout, and returns the root from getRoot().
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintContentBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;

    public ConstraintContentBinding(ConstraintLayout rootView, TextView label, ImageView icon,
            ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
