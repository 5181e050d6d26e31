/*
 * Holds the views of a row for a profile not known yet: main and sub text, an icon, two badges and
 * a divider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Row of a profile that is not known yet.
 */
public final class ViewHolderUnknownForemanBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView badge;
    public final View digitalBadge;
    public final View divider;
    public final ImageView listItemIcon;
    public final TextView listItemSubText;
    public final TextView listItemText;
    /**
     * Not a separate constructor argument: it is set to the same object as rootView.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Set to the same ImageView as listItemIcon, so either name reaches that view.
     */
    public final ImageView iconView;

    /**
     * Seven arguments fill nine fields, since two fields reuse the root and the icon.
     */
    public ViewHolderUnknownForemanBinding(ConstraintLayout rootView, TextView badge, View digitalBadge, View divider, ImageView listItemIcon, TextView listItemSubText, TextView listItemText) {
        this.rootView = rootView;
        this.badge = badge;
        this.digitalBadge = digitalBadge;
        this.divider = divider;
        this.listItemIcon = listItemIcon;
        this.listItemSubText = listItemSubText;
        this.listItemText = listItemText;
        this.rootLayout = rootView;
        this.iconView = listItemIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
