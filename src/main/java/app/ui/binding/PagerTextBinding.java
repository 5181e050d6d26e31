/*
 * View binding for a ConstraintLayout with a title TextView and a ViewPager2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagerTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 pager;
    public final TextView titleText;

    /**
     * The title comes before the pager in the constructor, the opposite of the field order.
     */
    public PagerTextBinding(ConstraintLayout rootView, TextView titleText, ViewPager2 pager) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
