/*
 * Keeps each view that is not the direct parent of another view in the collection, in input order;
 * with parent P and child C both present, only C remains.
 */
package app.view;

import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;

import io.reactivex.functions.Function;

public class TopLevelViewFilter implements Function {
    @Override
    public Object apply(Object viewList) throws Exception {
        final Collection<View> allViews = (Collection<View>) viewList;
        final Collection<View> topLevelViews = new LinkedHashSet<>();
        for (final View currentView : allViews) {
            boolean willAdd = true;
            for (final View view : allViews) {
                // Only direct parents are compared, so a grandparent survives unless its own child
                // is also present.
                if (view.getParent() == currentView) {
                    willAdd = false;
                    break;
                }
            }
            if (willAdd) {
                topLevelViews.add(currentView);
            }
        }
        return topLevelViews;
    }
}
