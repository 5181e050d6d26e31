package app.activity;

import android.animation.Animator;

/**
 * Calls onEnd once the animation ends. Android also reports the end after a cancel, so cancelled
 * runs call it too. Other events are ignored.
 */
public final class AnimatorEndListener implements Animator.AnimatorListener {

    public final nu.a_2 onEnd;

    public AnimatorEndListener(nu.a_2 onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        xo.c_2.f(animator, "animator");
        this.onEnd.d();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        xo.c_2.f(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        xo.c_2.f(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        xo.c_2.f(animator, "animator");
    }
}
