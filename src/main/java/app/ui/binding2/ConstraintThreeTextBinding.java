/*
 * View binding over a ConstraintLayout that keeps the title and subtitle text views as fields, so
 * callers reach them without looking them up by ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintThreeTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;

    public ConstraintThreeTextBinding(ConstraintLayout rootView, TextView titleText, View body, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
