/*
 * View binding that pairs a ViewPager2 with a TabLayout under a ConstraintLayout root. Code links
 * these two fields, for example with a TabLayoutMediator, so that the tabs follow the pages.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    public TabPagerBinding(ConstraintLayout rootView, ViewPager2 pager, TabLayout tabs) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
