/*
 * Holds the views of the additional information row in the order details: two images, a text and
 * an inner ConstraintLayout besides the root. The constructor stores them unchanged, and getRoot
 * returns the outer ConstraintLayout, not additionalInformationLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Row that opens the additional order information.
 */
public final class ViewHolderOrderDetailAdditionalInformationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView additionalInformationChevron;
    /**
     * A ConstraintLayout nested under rootView; a click handler or background set here covers only
     * this inner layout, not the whole row root.
     */
    public final ConstraintLayout additionalInformationLayout;
    public final ImageView additionalInformationIcon;
    public final TextView text;

    public ViewHolderOrderDetailAdditionalInformationBinding(ConstraintLayout rootView, ImageView additionalInformationChevron, ConstraintLayout additionalInformationLayout, ImageView additionalInformationIcon, TextView text) {
        this.rootView = rootView;
        this.additionalInformationChevron = additionalInformationChevron;
        this.additionalInformationLayout = additionalInformationLayout;
        this.additionalInformationIcon = additionalInformationIcon;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
