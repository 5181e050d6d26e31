package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import o1.ViewBinding;

/**
 * Binding whose only view is its root TextView.
 */
public final class SingleTextBinding implements ViewBinding {
    public final TextView rootView;

    public SingleTextBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
