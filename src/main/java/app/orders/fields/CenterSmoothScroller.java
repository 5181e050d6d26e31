/*
 * Smooth scroller for a vertical RecyclerView that brings the target item to the middle of the
 * visible area, not just into view, at a fixed speed per screen density.
 */
package app.orders.fields;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSmoothScroller extends LinearSmoothScroller {
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // This works out to 100 ms per inch; at 400 dpi each pixel takes 0.25 ms.
        return displayMetrics == null ? super.calculateSpeedPerPixel(displayMetrics) : 100.0F / (float)displayMetrics.densityDpi;
    }

    @Override
    public int getHorizontalSnapPreference() {
        // -1 is LinearSmoothScroller.SNAP_TO_START; the centering in calculateDyToMakeVisible
        // relies on this alignment.
        return -1;
    }

    @Override
    public int getVerticalSnapPreference() {
        return -1;
    }

    // Offset that puts the target view in the vertical center of the list
    @Override
    public int calculateDyToMakeVisible(View targetView, int snapPreference) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || !layoutManager.canScrollVertically()) {
            layoutManager = null;
        }
        if (layoutManager == null) {
            return 0;
        }
        ViewGroup.LayoutParams params;
        if (targetView != null) {
            params = targetView.getLayoutParams();
        } else {
            params = null;
        }

        RecyclerView.LayoutParams layoutParams = params instanceof RecyclerView.LayoutParams ? (RecyclerView.LayoutParams) params : null;
        if (layoutParams == null) {
            return 0;
        }
        int start = layoutManager.getPaddingTop();
        int end = layoutManager.getHeight() - layoutManager.getPaddingBottom();
        int viewTop = layoutManager.getDecoratedTop(targetView) - layoutParams.topMargin;
        int viewBottom = layoutManager.getDecoratedBottom(targetView) + layoutParams.bottomMargin;
        int centerOffset = (end - start - (viewBottom - viewTop)) / 2;
        // With snap-to-start, calculateDtToFit lines the item's top up with start, and
        // centerOffset then shifts it down by half the free space. For example, with a height of
        // 1000 and no padding, a 100 px item at top 600 gives -600 + 450 = -150, which leaves it
        // spanning 450 to 550.
        return calculateDtToFit(viewTop, viewBottom, start, end, snapPreference) + centerOffset;
    }

    public CenterSmoothScroller(Context context) {
        super(context);
    }
}
