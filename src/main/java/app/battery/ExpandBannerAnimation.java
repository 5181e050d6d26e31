/*
 * Grows a view's layout height from zero toward targetHeight, requesting a layout on every frame.
 */
package app.battery;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandBannerAnimation extends Animation {

    public final View view;
    public final int targetHeight;

    public ExpandBannerAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override // android.view.animation.Animation
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // A target of 120 at time 0.5 gives 60. At 1.0 the height becomes -2 (WRAP_CONTENT), so
        // the view settles at its natural size rather than a fixed pixel value.
        this.view.getLayoutParams().height = interpolatedTime >= 1.0f ? -2 : (int) (this.targetHeight * interpolatedTime);
        this.view.requestLayout();
    }

    @Override // android.view.animation.Animation
    public boolean willChangeBounds() {
        return true;
    }
}
