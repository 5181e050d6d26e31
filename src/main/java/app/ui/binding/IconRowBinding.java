/*
 * View binding for a ConstraintLayout row. The constructor receives the root plus a text, an icon,
 * a plain view and a label, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public IconRowBinding(ConstraintLayout rootView, TextView text, ImageView icon, View view, TextView label) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
