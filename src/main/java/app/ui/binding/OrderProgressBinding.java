/*
 * View binding for an order progress panel. It holds three OrderProgress views, each paired with a
 * label, plus a status text and a Material action button, all inside a container under a
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eltara.customer.app.ui.layouts.OrderProgress;

import androidx.viewbinding.ViewBinding;

public final class OrderProgressBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final OrderProgress firstProgress;
    public final MaterialButton actionButton;
    public final OrderProgress secondProgress;
    public final TextView statusText;
    public final OrderProgress thirdProgress;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    /**
     * Fourteen positional arguments interleave the progress views with several TextViews, so a
     * swap between same-typed neighbours still compiles. firstLabel, secondLabel and thirdLabel
     * come last, after all three progress views.
     */
    public OrderProgressBinding(ConstraintLayout rootView, ConstraintLayout container, TextView titleText, OrderProgress firstProgress, MaterialButton actionButton, TextView subtitleText, OrderProgress secondProgress, TextView captionText, TextView statusText, TextView noteText, OrderProgress thirdProgress, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        this.rootView = rootView;
        this.container = container;
        this.firstProgress = firstProgress;
        this.actionButton = actionButton;
        this.secondProgress = secondProgress;
        this.statusText = statusText;
        this.thirdProgress = thirdProgress;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
