package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The root is a plain View rather than a layout class, and getRoot() returns it. Image, progress bar
 * and three text views (retry, text, title) are kept for direct use.
 */
public final class ImageProgressBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final TextView retry;
    public final TextView text;
    public final TextView title;

    public ImageProgressBinding(View rootView, ImageView image, ProgressBar progressBar, TextView retry,
            TextView text, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
        this.retry = retry;
        this.text = text;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
