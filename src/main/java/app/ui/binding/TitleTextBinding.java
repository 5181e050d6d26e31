/*
 * View binding for a ConstraintLayout with a label and a title TextView. The constructor takes the
 * label first, and titleText is the field callers update.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;

    public TitleTextBinding(ConstraintLayout rootView, TextView label, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
