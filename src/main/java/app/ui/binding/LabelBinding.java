/*
 * View binding for a ConstraintLayout that holds a title and a label. The constructor takes title
 * before label, and label is the exposed child field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView label;

    public LabelBinding(ConstraintLayout rootView, TextView title, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
