/*
 * Holds the spotlight row's views: a ViewPager2 of cards and a text for the page counter, under a
 * ConstraintLayout root. The constructor only stores them.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Spotlight cards above the order list.
 */
public final class ViewHolderSpotlightBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A plain TextView with no link to the pager; it changes only when code updates it as the
     * pages change.
     */
    public final TextView pageCounter;
    public final ViewPager2 spotlightViewPager;

    public ViewHolderSpotlightBinding(ConstraintLayout rootView, TextView pageCounter, ViewPager2 spotlightViewPager) {
        this.rootView = rootView;
        this.pageCounter = pageCounter;
        this.spotlightViewPager = spotlightViewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
