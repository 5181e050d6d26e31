/*
 * Follows one item's removal animation. Start sends the remove-starting dispatch to
 * OrderItemAnimator. End restores full opacity, reports the removal as finished, drops the holder
 * from removeAnimations and lets the animator check whether everything is done.
 */
package app.orders.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class RemoveAnimatorListener extends AnimatorListenerAdapter {

    public final OrderItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public RemoveAnimatorListener(
            OrderItemAnimator itemAnimator,
            RecyclerView.ViewHolder holder,
            ViewPropertyAnimator animator,
            View view
    ) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The listener is detached first because the view's animator is reused. Alpha goes back to
        // 1 so a recycled view is not left transparent.
        this.animator.setListener(null);
        view.setAlpha(1);
        itemAnimator.dispatchRemoveFinished(holder);
        itemAnimator.removeAnimations.remove(holder);
        // This comes after the removal from removeAnimations, so the finished check no longer
        // counts this holder.
        itemAnimator.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        itemAnimator.dispatchRemoveStarting(holder);
    }
}
