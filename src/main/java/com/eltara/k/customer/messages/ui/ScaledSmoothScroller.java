package com.eltara.k.customer.messages.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller whose speed per pixel is scaled by a factor and which snaps the target to the start.
 */
public final class ScaledSmoothScroller extends LinearSmoothScroller {
    public final float pixelScale;

    @Override
    public int getVerticalSnapPreference() {
        // -1 is SNAP_TO_START: the target item ends aligned to the top of the list.
        return -1;
    }

    public ScaledSmoothScroller(Context context, float pixelScale) {
        super(context);
        this.pixelScale = pixelScale;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        if (displayMetrics == null) {
            // Without metrics, the default speed applies and pixelScale is ignored.
            return super.calculateSpeedPerPixel(displayMetrics);
        }
        int densityDpi = displayMetrics.densityDpi;
        // Milliseconds per pixel. Scale 0.5 at 440 dpi gives 50 / 440 ≈ 0.114 ms. Larger scales
        // scroll slower, and 0.25 matches LinearSmoothScroller's default of 25 / densityDpi.
        return (this.pixelScale * 100.0f) / densityDpi;
    }
}
