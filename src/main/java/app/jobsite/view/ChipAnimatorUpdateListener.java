/*
 * Sets a chip's height on each animation frame. It interpolates between startValue and endValue of
 * the shared properties and writes the result into the view's layout params. It then scrolls the
 * optional FilterView by the change since the previous frame, so content under the chip moves with
 * it.
 */
package app.jobsite.view;

import android.animation.ValueAnimator;
import android.view.View;

import app.orders3.CoroutineUtilsKt;

import filter.FilterView;

import kotlin.jvm.internal.Intrinsics;

public final class ChipAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ChipAnimatorProperties properties;

    public final FilterView listener;

    public ChipAnimatorUpdateListener(ChipAnimatorProperties chipAnimatorProperties, FilterView filterView) {
        this.properties = chipAnimatorProperties;
        this.listener = filterView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ChipAnimatorProperties chipAnimatorProperties = this.properties;
        FilterView filterView = this.listener;
        Intrinsics.checkNotNullParameter(chipAnimatorProperties, "$animatorProperties");
        // Frames from a paused animator are ignored entirely, including the lastHeight update.
        if (!valueAnimator.isPaused()) {
            float animatedFraction = valueAnimator.getAnimatedFraction();
            Intrinsics.checkNotNullParameter(chipAnimatorProperties, "<this>");
            int startValue = chipAnimatorProperties.startValue;
            Intrinsics.checkNotNullParameter(chipAnimatorProperties, "<this>");
            // Uses height = startValue + roundToIntFloat((endValue - startValue) * fraction). For
            // example, with start 100 and end 40 at fraction 0.5, the product is -30 and the
            // height is 70.
            int newHeight = startValue + CoroutineUtilsKt.roundToIntFloat(((float) (chipAnimatorProperties.endValue - chipAnimatorProperties.startValue)) * animatedFraction);
            View view = chipAnimatorProperties.viewToAnimate;
            // Layout is requested only when the integer height actually changes. Frames that land
            // on the same value cost nothing.
            if (newHeight != view.getLayoutParams().height) {
                view.getLayoutParams().height = newHeight;
                view.requestLayout();
                if (filterView != null) {
                    // Scrolls by the change since lastHeight. Going from 80 to 70 scrolls by -10.
                    // With no FilterView, only the height changes.
                    filterView.scrollBy(newHeight - chipAnimatorProperties.lastHeight);
                }
            }
            // Updated on every unpaused frame, even when the height did not change. The next delta
            // is then measured from this frame.
            chipAnimatorProperties.lastHeight = newHeight;
        }
    }
}
