// Stand-in for com.instabug.library.ui.custom.InstabugViewPager (Instabug SDK; not served): a
// ViewPager that moves one page back or forward on request.
package com.instabug.library.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class InstabugViewPager extends ViewPager {
    public InstabugViewPager(Context context) {
        super(context);
    }

    public InstabugViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One page back, when there is one. */
    public void scrollBackward(boolean smoothScroll) {
        int current = getCurrentItem();
        if (current > 0) {
            setCurrentItem(current - 1, smoothScroll);
        }
    }

    /** One page forward, when there is one. */
    public void scrollForward(boolean smoothScroll) {
        int current = getCurrentItem();
        if (getAdapter() != null && current < getAdapter().getCount() - 1) {
            setCurrentItem(current + 1, smoothScroll);
        }
    }
}
