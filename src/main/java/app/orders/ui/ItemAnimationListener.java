package app.orders.ui;

import android.animation.ValueAnimator;

/**
 * Told by OrderItemAnimator about the add animations of rows tagged as new orders. Each frame of
 * such an animation also reaches onAnimationUpdate.
 */
public interface ItemAnimationListener extends ValueAnimator.AnimatorUpdateListener {

    void onAddAnimationStarted();

    void onItemAdded();

    void onAnimationsFinished();
}
