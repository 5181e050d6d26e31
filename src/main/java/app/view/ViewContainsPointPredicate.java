/*
 * Tests whether a view's on-screen bounds contain a fixed point given at construction.
 */
package app.view;

import android.view.View;

import io.reactivex.functions.Predicate;

public class ViewContainsPointPredicate implements Predicate {
    public final float pointX;
    public final float pointY;

    public ViewContainsPointPredicate(float pointX, float pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }

    @Override
    public boolean test(Object viewObject) throws Exception {
        final View viewWrapper = (View) viewObject;
        final int[] location = new int[2];
        viewWrapper.getLocationOnScreen(location);
        final int left = location[0];
        final int top = location[1];
        final int right = location[0] + viewWrapper.getWidth();
        final int bottom = location[1] + viewWrapper.getHeight();
        // Left and top edges are inclusive, right and bottom exclusive: a view at x 100 with width
        // 50 accepts 149.9 but not 150.
        return pointX >= left && pointX < right && pointY >= top && pointY < bottom;
    }
}
