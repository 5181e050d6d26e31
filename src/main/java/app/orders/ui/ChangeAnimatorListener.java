/*
 * Handles the end of the animation that runs on the old holder of an item change. It restores the
 * view's alpha and translation, then reports the change as finished to OrderItemAnimator and
 * removes the holder from its running changes.
 */
package app.orders.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ChangeAnimatorListener extends AnimatorListenerAdapter {

    public final OrderItemAnimator itemAnimator;
    public final OrderItemAnimator.ChangeInfo changeInfo;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ChangeAnimatorListener(
            OrderItemAnimator itemAnimator,
            OrderItemAnimator.ChangeInfo changeInfo,
            ViewPropertyAnimator animator,
            View view
    ) {
        this.itemAnimator = itemAnimator;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The true flag marks changeInfo.oldHolder as the old side of the change pair, both here
        // and in the finish dispatch.
        itemAnimator.dispatchChangeStarting(changeInfo.oldHolder, true);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.setListener(null);
        // Alpha and both translations go back to neutral, so the view starts clean when
        // RecyclerView recycles it.
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        itemAnimator.dispatchChangeFinished(changeInfo.oldHolder, true);
        itemAnimator.changeAnimations.remove(changeInfo.oldHolder);
        // This runs after the removal from changeAnimations, so the finished check no longer sees
        // this change.
        itemAnimator.dispatchFinishedWhenDone();
    }
}
