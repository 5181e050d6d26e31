/*
 * Waits for a layout pass, then starts the three given animations on the page's s, t and u members
 * together. It unregisters itself afterwards so they start only once.
 */
package survey;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;

public class ThanksPageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final com.instabug.survey.ui.survey.thankspage.a_2 thanksPage;
    public final Animation imageAnimation;
    public final Animation titleAnimation;
    public final Animation buttonAnimation;

    public ThanksPageLayoutListener(com.instabug.survey.ui.survey.thankspage.a_2 thanksPage, Animation imageAnimation, Animation titleAnimation, Animation buttonAnimation) {
        this.thanksPage = thanksPage;
        this.imageAnimation = imageAnimation;
        this.titleAnimation = titleAnimation;
        this.buttonAnimation = buttonAnimation;
    }

    @Override
    public void onGlobalLayout() {
        // If any of the three members is still null, the listener stays registered and tries again
        // on the next layout pass.
        if (thanksPage.t == null || thanksPage.s == null || thanksPage.u == null) {
            return;
        }

        thanksPage.s.startAnimation(imageAnimation);
        thanksPage.t.startAnimation(titleAnimation);
        thanksPage.u.startAnimation(buttonAnimation);
        // Removal happens only on the success path, after the animations start; removing earlier
        // would stop the retry when a member is still null.
        thanksPage.s.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
