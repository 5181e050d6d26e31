/*
 * Tracks a view property animation on a changed list item: at start and end it reports the
 * holder's newHolder to the owning OrderItemAnimator, and at end it also removes that holder from
 * the owner's changeAnimations.
 */
package app.orders.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ChangeAnimationEndListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final OrderItemAnimator.ChangeInfo holder;
    public final OrderItemAnimator owner;
    public final View view;

    public ChangeAnimationEndListener(OrderItemAnimator orderItemAnimator, OrderItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.owner = orderItemAnimator;
        this.holder = changeInfo;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        this.owner.dispatchChangeStarting(this.holder.newHolder, false);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        this.animator.setListener(null);
        this.view.setAlpha(1.0f);
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        this.owner.dispatchChangeFinished(this.holder.newHolder, false);
        this.owner.changeAnimations.remove(this.holder.newHolder);
        this.owner.dispatchFinishedWhenDone();
    }
}
