/*
 * View binding whose root is itself a TextView and which also holds a second TextView. getRoot
 * returns the first text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView secondText;

    public TextPairBinding(TextView rootView, TextView secondText) {
        this.rootView = rootView;
        this.secondText = secondText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
