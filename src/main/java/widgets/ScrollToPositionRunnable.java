package widgets;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Scrolls the pager to the page, animated. Posted so it runs after the current bind.
 */
public final class ScrollToPositionRunnable implements Runnable {
    public final ViewPager2 pager;
    public final int position;

    public ScrollToPositionRunnable(ViewPager2 pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public void run() {
        pager.setCurrentItem(position, true);
    }
}
