/*
 * Holds the two texts of the poured volume header, the title and the placed order volume, under a
 * ConstraintLayout root that getRoot returns. The constructor only stores them.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Header of the poured volume list.
 */
public final class ViewHolderPouredVolumeHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView headerTitle;
    /**
     * A TextView, so the volume reaches it as text that is already formatted.
     */
    public final TextView placedOrderVolume;

    public ViewHolderPouredVolumeHeaderBinding(ConstraintLayout rootView, TextView headerTitle, TextView placedOrderVolume) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.placedOrderVolume = placedOrderVolume;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
