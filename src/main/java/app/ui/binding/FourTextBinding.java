/*
 * View binding for a ConstraintLayout row. The constructor takes the root with four TextViews and
 * a divider, and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FourTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FourTextBinding(ConstraintLayout rootView, TextView firstText, View divider, TextView secondText, TextView thirdText, TextView fourthText) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
