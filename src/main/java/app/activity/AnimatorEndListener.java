/*
 * Adapts an Animator listener to a Kotlin callback. Only the end event runs onEnd, while start,
 * repeat and cancel only check that their argument is not null.
 */
package app.activity;

import android.animation.Animator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorEndListener implements Animator.AnimatorListener {

    public final Function0 onEnd;

    public AnimatorEndListener(Function0 onEnd) {
        this.onEnd = onEnd;
    }

    /**
     * Android also reports end after a cancel, so onEnd runs for cancelled animations as well.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        this.onEnd.invoke();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }
}
