/*
 * Keeps the views of one job site row as final fields that only the constructor sets. A list
 * holder can fill the primary and secondary text, the icon and both badges without further
 * lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Selectable job site row.
 */
public final class ViewHolderJobsiteItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView badge;
    public final View digitalBadge;
    public final View divider;
    public final ImageView listItemIcon;
    public final TextView listItemText;
    public final TextView listItemTextSecondary;

    /**
     * Arguments map one to one onto the fields of the same names; the root is also what getRoot
     * returns.
     */
    public ViewHolderJobsiteItemBinding(ConstraintLayout rootView, TextView badge, View digitalBadge, View divider, ImageView listItemIcon, TextView listItemText, TextView listItemTextSecondary) {
        this.rootView = rootView;
        this.badge = badge;
        this.digitalBadge = digitalBadge;
        this.divider = divider;
        this.listItemIcon = listItemIcon;
        this.listItemText = listItemText;
        this.listItemTextSecondary = listItemTextSecondary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
