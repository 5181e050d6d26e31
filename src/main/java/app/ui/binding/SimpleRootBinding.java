/*
 * View binding for a ConstraintLayout root whose constructor also receives three other views.
 * getRoot returns the root for attaching the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SimpleRootBinding(ConstraintLayout rootView, View firstView, View secondView, View thirdView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
