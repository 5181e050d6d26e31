/*
 * View binding for a status row under a ConstraintLayout root. Of its icon, inner layout, image
 * and text arguments, only the text is exposed as a field for callers to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class StatusTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView text;

    public StatusTextBinding(ConstraintLayout rootView, ImageView icon, ConstraintLayout layout, ImageView image, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
