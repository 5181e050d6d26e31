/*
 * View binding whose root is itself a TextView with a second TextView alongside. getRoot returns
 * the first, and secondText is the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView secondText;

    public TwoTextBinding(TextView rootView, TextView secondText) {
        this.rootView = rootView;
        this.secondText = secondText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
