/*
 * Runnable that, when run, calls scrollForward(true) on the InstabugViewPager captured at
 * construction.
 */
package app.survey.ui;

import com.instabug.library.ui.custom.InstabugViewPager;

public class EnablePagerSwipeRunnable implements Runnable {
    public final InstabugViewPager pager;

    public EnablePagerSwipeRunnable(InstabugViewPager instabugViewPager) {
        this.pager = instabugViewPager;
    }

    @Override
    public void run() {
        this.pager.scrollForward(true);
    }
}
