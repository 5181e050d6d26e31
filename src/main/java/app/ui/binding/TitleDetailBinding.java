/*
 * View binding for a ConstraintLayout block with top and bottom divider views and three TextViews.
 * titleText, passed after the other two texts, is the exposed field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;

    public TitleDetailBinding(ConstraintLayout rootView, View topDivider, TextView firstText, TextView secondText, TextView titleText, View bottomDivider) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
