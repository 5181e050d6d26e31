package app.orders.fields;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSmoothScroller extends LinearSmoothScroller {
    /**
     * Returns 100 divided by densityDpi; for example, 400 dpi gives 0.25. With no metrics, the
     * superclass value is used.
     */
    @Override
    public float i(DisplayMetrics displayMetrics) {
        return displayMetrics == null ? super.i(displayMetrics) : 100.0F / (float)displayMetrics.densityDpi;
    }

    @Override
    public int k() {
        return -1;
    }

    @Override
    public int l() {
        return -1;
    }

    // Offset that puts the target view in the vertical center of the list
    @Override
    public int h(View targetView, int snapPreference) {
        // Returns 0 when there is no layout manager or f() is false.
        RecyclerView.m_2 layoutManager = this.c;
        if (layoutManager == null || !layoutManager.f()) {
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

        RecyclerView.n_2 layoutParams = params instanceof RecyclerView.n_2 ? (RecyclerView.n_2) params : null;
        // Views without RecyclerView layout params get an offset of 0.
        if (layoutParams == null) {
            return 0;
        }
        int start = layoutManager.O();
        int end = layoutManager.o - layoutManager.L();
        int viewTop = layoutManager.F(targetView) - layoutParams.topMargin;
        int viewBottom = layoutManager.A(targetView) + layoutParams.bottomMargin;
        // Example: start 0, end 1000 and a 200 px view including margins give a centerOffset of
        // 400.
        int centerOffset = (end - start - (viewBottom - viewTop)) / 2;
        return g(viewTop, viewBottom, start, end, snapPreference) + centerOffset;
    }

    public CenterSmoothScroller(Context context) {
        super(context);
    }
}
