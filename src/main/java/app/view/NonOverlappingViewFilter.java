/*
 * Keeps the views whose on-screen visible area overlaps no later view in the input, and returns
 * them in input order as a set.
 */
package app.view;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import io.reactivex.functions.Function;

public class NonOverlappingViewFilter implements Function {
    @Override
    public Object apply(Object viewList) throws Exception {
        // Null input is treated as empty, and a collection that is not a list is copied so its
        // views can be read by index.
        final List<View> allViews = viewList instanceof List? (List<View>) viewList : viewList == null?
                Collections.<View>emptyList() : new ArrayList<>((Collection<View>) viewList);
        final Collection<View> nonOverlappingViews = new LinkedHashSet<>();
        for (int i = 0; i < allViews.size(); i++) {
            final View currentView = allViews.get(i);
            boolean willAdd = true;
            // Only the current and later views are checked, so of two overlapping views the
            // earlier one is dropped: with A overlapping B and C apart, the result is B, C.
            for (View view : allViews.subList(i, allViews.size())) {
                if (currentView != view && intersects(currentView, view)) {
                    willAdd = false;
                    break;
                }
            }
            if (willAdd) {
                nonOverlappingViews.add(currentView);
            }
        }
        return nonOverlappingViews;
    }

    private boolean intersects(View currentView, View view) {
        final Rect currentViewRect = new Rect();
        currentView.getGlobalVisibleRect(currentViewRect);
        final Rect viewRect = new Rect();
        view.getGlobalVisibleRect(viewRect);
        // Rectangles that only touch at an edge do not count as intersecting.
        return currentViewRect.intersect(viewRect);
    }
}
