/*
 * View binding whose root is a TextView, with a second text view, primaryText, kept for direct
 * access.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

public final class TwoTextBinding implements androidx.viewbinding.ViewBinding {
    public final TextView rootView;
    public final TextView primaryText;

    public TwoTextBinding(TextView rootView, TextView primaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
