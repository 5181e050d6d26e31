/*
 * Shrinks a view's layout height linearly from targetHeight to zero, requesting a layout on each
 * frame. On the final frame it makes the view invisible, resets its height and posts a ViewTask
 * for it. willChangeBounds returns true because the view's size changes.
 */
package app.battery;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import views.ViewTask;

public final class CollapseBannerAnimation extends Animation {
    public final int targetHeight;

    public final View view;

    public CollapseBannerAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override // android.view.animation.Animation
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime >= 1.0f) {
            // Finished: hide the view and restore wrap_content height
            View view = this.view;
            view.setVisibility(View.INVISIBLE);
            // With wrap_content restored, the next measure reports the full height again, which
            // showBanner then uses as its expand target.
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.post(new ViewTask(view, 2));
            return;
        }
        // For example, a target of 120 at time 0.25 gives 120 - 30 = 90 pixels.
        this.view.getLayoutParams().height = this.targetHeight - ((int) (this.targetHeight * interpolatedTime));
        this.view.requestLayout();
    }

    @Override // android.view.animation.Animation
    public boolean willChangeBounds() {
        return true;
    }
}
