/*
 * Runnable that reads field u of the captured surveyFragment when it runs, not when it is built,
 * and calls scrollForward(true) on it if u is non-null.
 */
package app.survey.ui;

import com.instabug.library.ui.custom.InstabugViewPager;
import com.instabug.survey.ui.survey.c_2;

public class UnlockPagerRunnable implements Runnable {

    public final c_2 surveyFragment;

    public UnlockPagerRunnable(c_2 surveyFragment) {
        this.surveyFragment = surveyFragment;
    }

    @Override
    public void run() {
        InstabugViewPager instabugViewPager = this.surveyFragment.u;
        if (instabugViewPager != null) {
            instabugViewPager.scrollForward(true);
        }
    }
}
