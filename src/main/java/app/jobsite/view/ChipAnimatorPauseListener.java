/*
 * Passes an ObjectAnimator back to CollectionUtilsKt.setAnimator when it resumes. The call carries
 * the shared ChipAnimatorProperties, this listener's animator index and the FilterView. Pausing
 * does nothing beyond the argument check.
 */
package app.jobsite.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import filter.FilterView;

import kotlin.jvm.internal.Intrinsics;

import app.ssd.CollectionUtilsKt;

public final class ChipAnimatorPauseListener implements Animator.AnimatorPauseListener {
    /**
     * Passed unchanged to setAnimator, so it must match the slot this animator was created for.
     */
    public final int animatorIndex;
    public final FilterView callback;
    public final ChipAnimatorProperties properties;

    public ChipAnimatorPauseListener(ChipAnimatorProperties chipAnimatorProperties, int animatorIndex, FilterView filterView) {
        this.properties = chipAnimatorProperties;
        this.animatorIndex = animatorIndex;
        this.callback = filterView;
    }

    @Override
    public void onAnimationPause(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationResume(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        // Only ObjectAnimator instances are forwarded. Any other Animator type resumes without a
        // setAnimator call.
        ObjectAnimator objectAnimator = animator instanceof ObjectAnimator ? (ObjectAnimator) animator : null;
        if (objectAnimator != null) {
            CollectionUtilsKt.setAnimator(this.properties, this.animatorIndex, objectAnimator, this.callback);
        }
    }
}
