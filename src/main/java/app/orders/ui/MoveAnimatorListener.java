/*
 * Follows one item's move animation. On start and end it sends the move dispatches to
 * OrderItemAnimator and keeps its moveAnimations list current. On cancel it snaps the view back to
 * its layout position on the axes that were moving.
 */
package app.orders.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class MoveAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Distance of the move on each axis. It is read only on cancel, to decide which translation to
     * reset.
     */
    public final int deltaX;
    public final int deltaY;
    public final OrderItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator animator;

    public MoveAnimatorListener(
            OrderItemAnimator itemAnimator,
            RecyclerView.ViewHolder holder,
            int deltaX,
            View view,
            int deltaY, ViewPropertyAnimator animator
    ) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        itemAnimator.dispatchMoveStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // An axis with a delta of 0 was never translated, so it is left alone. For example, a move
        // with deltaX 0 and deltaY 120 resets only translationY.
        if (deltaX != 0) view.setTranslationX(0);
        if (deltaY != 0) view.setTranslationY(0);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android calls end after cancel too, so this cleanup and the finished dispatch run for
        // cancelled moves as well. The listener is detached first because the view's animator is
        // reused.
        this.animator.setListener(null);
        itemAnimator.dispatchMoveFinished(holder);
        itemAnimator.moveAnimations.remove(holder);
        // This comes after removing the holder from moveAnimations, so the animator can tell
        // whether this was the last running animation.
        itemAnimator.dispatchFinishedWhenDone();
    }
}
