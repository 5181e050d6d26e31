/*
 * Reports the lifecycle of one item's add animation back to OrderItemAnimator: start sends the
 * add-starting dispatch, and end detaches this listener, sends add-finished, drops the holder from
 * the animator's running adds and lets the animator check whether all animations are over. Holders
 * that are still in the animator's newOrderViews set also notify the animator's optional
 * ItemAnimationListener.
 */
package app.orders.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class AddAnimatorListener extends AnimatorListenerAdapter {

    public final OrderItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator animator;

    public AddAnimatorListener(
            OrderItemAnimator itemAnimator,
            RecyclerView.ViewHolder holder,
            View view,
            ViewPropertyAnimator animator
    ) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        itemAnimator.dispatchAddStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // On cancel, a holder still in newOrderViews reports onAnimationsFinished and gets its
        // horizontal offset cleared. Any other holder is set to full opacity, so it is not left
        // partly transparent.
        if (itemAnimator.newOrderViews.contains(holder)) {
            ItemAnimationListener listener = itemAnimator.listener;
            if (listener != null) {
                listener.onAnimationsFinished();
            }
            view.setTranslationX(0);
        } else {
            view.setAlpha(1);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // remove returns true only when the holder was still in the set, so onItemAdded fires at
        // most once for each entry. Android also calls onAnimationEnd after a cancel, so a
        // cancelled add still reaches this point.
        if (itemAnimator.newOrderViews.remove(holder)) {
            ItemAnimationListener listener = itemAnimator.listener;
            if (listener != null) {
                listener.onItemAdded();
            }
        }
        // The ViewPropertyAnimator belongs to the view and is reused, so the listener must be
        // detached here; otherwise the view's next animation would call back into this finished
        // add.
        this.animator.setListener(null);
        itemAnimator.dispatchAddFinished(holder);
        itemAnimator.addAnimations.remove(holder);
        // This must run after the holder is removed from addAnimations, or the "all done" check
        // would still count this add as running.
        itemAnimator.dispatchFinishedWhenDone();
    }
}
