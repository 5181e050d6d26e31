/*
 * Holds the bullet mark and text of an indented bullet line in the order details. It uses the same
 * field names and types as the plain bullet binding, in its own class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Indented bullet line of the order details.
 */
public final class ViewHolderOrderDetailSubBulletBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView bullet;
    public final TextView text;

    /**
     * Stores the references as given.
     */
    public ViewHolderOrderDetailSubBulletBinding(ConstraintLayout rootView, TextView bullet, TextView text) {
        this.rootView = rootView;
        this.bullet = bullet;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
