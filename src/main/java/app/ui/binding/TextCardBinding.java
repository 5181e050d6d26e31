/*
 * View binding for a ConstraintLayout built from a plain view and a TextView. The TextView is
 * exposed as label for callers to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView label;

    public TextCardBinding(ConstraintLayout rootView, View view, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
