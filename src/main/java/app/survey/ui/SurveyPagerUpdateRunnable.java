/*
 * Runnable with the reverse direction rule of SurveyPagerLockRunnable. In right-to-left layouts it
 * scrolls forward only when the answer at index w of surveyFragment's s.questions is non-empty;
 * otherwise it always scrolls backward.
 */
package app.survey.ui;

import android.text.TextUtils;

import com.instabug.library.ui.custom.InstabugViewPager;
import com.instabug.survey.ui.survey.c_2;

import util.LocaleUtils;

public class SurveyPagerUpdateRunnable implements Runnable {
    public final InstabugViewPager pager;

    public final c_2 surveyFragment;

    public SurveyPagerUpdateRunnable(c_2 surveyFragment, InstabugViewPager instabugViewPager) {
        this.surveyFragment = surveyFragment;
        this.pager = instabugViewPager;
    }

    @Override
    public void run() {
        // Returns without scrolling when s or the Context is missing.
        if (this.surveyFragment.s == null || this.surveyFragment.getContext() == null) {
            return;
        }
        InstabugViewPager instabugViewPager = this.pager;
        // A null pager also skips all scrolling, including the answer lookup.
        if (instabugViewPager != null) {
            if (LocaleUtils.isRtl(this.surveyFragment.getContext())) {
                c_2 fragment = this.surveyFragment;
                if (fragment.s.questions.get(fragment.w).answer != null) {
                    c_2 currentFragment = this.surveyFragment;
                    if (!TextUtils.isEmpty(currentFragment.s.questions.get(currentFragment.w).answer)) {
                        this.pager.scrollForward(true);
                    }
                }
            } else {
                instabugViewPager.scrollBackward(true);
            }
        }
    }
}
