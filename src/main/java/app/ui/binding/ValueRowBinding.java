/*
 * View binding for a ConstraintLayout row where the valueText TextView is passed between two plain
 * views. valueText is the field callers set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ValueRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView valueText;

    public ValueRowBinding(ConstraintLayout rootView, View topView, TextView valueText, View bottomView) {
        this.rootView = rootView;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
