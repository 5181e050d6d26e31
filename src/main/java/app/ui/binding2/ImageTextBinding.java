package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * a() returns the ConstraintLayout root; only the title text is kept alongside it.
 */
public final class ImageTextBinding implements o1.a_2 {
    public final ConstraintLayout rootView;
    public final TextView titleText;

    public ImageTextBinding(ConstraintLayout rootView, ImageView image, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View a() {
        return rootView;
    }
}
