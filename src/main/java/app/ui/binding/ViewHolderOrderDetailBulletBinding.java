/*
 * Holds the two text views of a bullet line in the order details, the bullet mark and its text,
 * plus the root layout that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Bullet line of the order details.
 */
public final class ViewHolderOrderDetailBulletBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView bullet;
    public final TextView text;

    /**
     * Stores the three references as given.
     */
    public ViewHolderOrderDetailBulletBinding(ConstraintLayout rootView, TextView bullet, TextView text) {
        this.rootView = rootView;
        this.bullet = bullet;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
