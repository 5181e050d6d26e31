package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The root is a plain View rather than a layout class, and a() returns it. Icon, progress bar and
 * three text views are kept for direct use.
 */
public final class ImageProgressBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final ImageView icon;
    public final ProgressBar progress;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    public ImageProgressBinding(View rootView, ImageView icon, ProgressBar progress, TextView titleText,
            TextView subtitleText, TextView detailText) {
        this.rootView = rootView;
        this.icon = icon;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
