/*
 * Runnable that moves the captured InstabugViewPager according to layout direction. In
 * right-to-left layouts it always scrolls backward. Otherwise it scrolls forward only when the
 * answer at index w of surveyFragment's s.questions is non-empty.
 */
package app.survey.ui;

import android.text.TextUtils;

import com.instabug.library.ui.custom.InstabugViewPager;
import com.instabug.survey.ui.survey.c_2;

import util.LocaleUtils;

public class SurveyPagerLockRunnable implements Runnable {
    public final InstabugViewPager pager;

    public final c_2 surveyFragment;

    public SurveyPagerLockRunnable(c_2 surveyFragment, InstabugViewPager instabugViewPager) {
        this.surveyFragment = surveyFragment;
        this.pager = instabugViewPager;
    }

    @Override
    public void run() {
        // Nothing happens when the fragment's s is null or it has no Context, since both are
        // needed below.
        if (this.surveyFragment.s == null || this.surveyFragment.getContext() == null) {
            return;
        }
        if (LocaleUtils.isRtl(this.surveyFragment.getContext())) {
            this.pager.scrollBackward(true);
        } else {
            c_2 fragment = this.surveyFragment;
            if (fragment.s.questions.get(fragment.w).answer != null) {
                c_2 currentFragment = this.surveyFragment;
                if (!TextUtils.isEmpty(currentFragment.s.questions.get(currentFragment.w).answer)) {
                    this.pager.scrollForward(true);
                }
            }
        }
    }
}
