/*
 * Handles the start of one chip animator. If the shared ChipAnimatorProperties is paused, the
 * animator is paused at once and appended to pausedAnimators. Otherwise an ObjectAnimator is
 * passed to CollectionUtilsKt.setAnimator with its index and FilterView. Cancel, end and repeat
 * only check their argument.
 */
package app.jobsite.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import kotlin.collections.CollectionsKt;

import filter.FilterView;

import kotlin.jvm.internal.Intrinsics;

import app.ssd.CollectionUtilsKt;

import java.util.List;

public final class ChipAnimatorStartListener implements Animator.AnimatorListener {
    public final int animatorIndex;
    public final FilterView callback;
    public final ChipAnimatorProperties properties;

    public ChipAnimatorStartListener(ChipAnimatorProperties chipAnimatorProperties, int animatorIndex, FilterView filterView) {
        this.properties = chipAnimatorProperties;
        this.animatorIndex = animatorIndex;
        this.callback = filterView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        // The paused flag is read at the moment the animator starts, not when the listener is
        // built.
        if (this.properties.isPaused) {
            ChipAnimatorProperties chipAnimatorProperties = this.properties;
            Intrinsics.checkNotNullParameter(chipAnimatorProperties, "<this>");
            Intrinsics.checkNotNullParameter(animator, "animator");
            // Keep the animator paused and remember it for later resumption
            animator.pause();
            // plus builds a new list, so any earlier reference to pausedAnimators keeps its old
            // contents. For example, with [a] held, starting b gives [a, b].
            List updated = CollectionsKt.plus(chipAnimatorProperties.pausedAnimators, animator);
            Intrinsics.checkNotNullParameter(updated, "<set-?>");
            chipAnimatorProperties.pausedAnimators = updated;
            // A paused start never reaches setAnimator here. ChipAnimatorPauseListener makes that
            // call on resume if it is attached to the same animator.
            return;
        }
        // Other Animator types start without a setAnimator call.
        ObjectAnimator objectAnimator = animator instanceof ObjectAnimator ? (ObjectAnimator) animator : null;
        if (objectAnimator != null) {
            CollectionUtilsKt.setAnimator(this.properties, this.animatorIndex, objectAnimator, this.callback);
        }
    }
}
