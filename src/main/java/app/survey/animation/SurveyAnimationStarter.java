/*
 * Starts three animations on objects reached through a_2: imageAnimation on B, firstTextAnimation
 * on A and secondTextAnimation on u. Each one is null-checked, so a missing one is skipped while
 * the others still start. It runs from a global layout callback, so the views have been measured
 * and laid out before anything animates.
 */
package app.survey.animation;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;

/**
 * {@link ViewTreeObserver.OnGlobalLayoutListener} that starts the rate-us screen's icon and text animations.
 */
public class SurveyAnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Animation imageAnimation;
    public final Animation firstTextAnimation;
    public final Animation secondTextAnimation;

    public final com.instabug.survey.ui.survey.rateus.a_2 surveyScreen;

    public SurveyAnimationStarter(com.instabug.survey.ui.survey.rateus.a_2 surveyScreen,
            Animation imageAnimation,
            Animation firstTextAnimation,
            Animation secondTextAnimation) {
        this.surveyScreen = surveyScreen;
        this.imageAnimation = imageAnimation;
        this.firstTextAnimation = firstTextAnimation;
        this.secondTextAnimation = secondTextAnimation;
    }

    @Override public void onGlobalLayout() {
        if (surveyScreen.B != null) {
            surveyScreen.B.startAnimation(imageAnimation);
        }
        if (surveyScreen.A != null) {
            surveyScreen.A.startAnimation(firstTextAnimation);
        }
        if (surveyScreen.u != null) {
            surveyScreen.u.startAnimation(secondTextAnimation);
        }
    }
}
