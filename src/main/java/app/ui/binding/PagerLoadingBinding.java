/*
 * View binding for a paged screen. A ViewPager2 sits inside a content layout, alongside an image
 * and a BackgroundLoadingIndicator, all under a ConstraintLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;

import androidx.viewbinding.ViewBinding;

public final class PagerLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final ConstraintLayout content;
    public final BackgroundLoadingIndicator loadingIndicator;
    public final ViewPager2 pager;

    /**
     * Arguments go root, image, a plain view, content, indicator, then pager; the plain view sits
     * between image and content and must not be skipped.
     */
    public PagerLoadingBinding(ConstraintLayout rootView, ImageView image, View view, ConstraintLayout content, BackgroundLoadingIndicator loadingIndicator, ViewPager2 pager) {
        this.rootView = rootView;
        this.image = image;
        this.content = content;
        this.loadingIndicator = loadingIndicator;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
