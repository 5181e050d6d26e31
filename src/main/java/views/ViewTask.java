package views;

import android.view.View;

/**
 * A task posted to a view's queue; kind picks what it does. Kind 2 lays the view out again after
 * an animation changed its layout parameters.
 */
public final class ViewTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            view.requestLayout();
        }
    }
}
