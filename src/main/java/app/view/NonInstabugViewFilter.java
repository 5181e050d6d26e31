/*
 * Returns, in input order and without duplicates, the views whose runtime class name does not
 * start with com.instabug; only the exact class is checked, not its superclasses.
 */
package app.view;

import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;

import io.reactivex.functions.Function;

public class NonInstabugViewFilter implements Function {
    @Override
    public Object apply(Object viewList) throws Exception {
        final Collection<View> allViews = (Collection<View>) viewList;
        final Collection<View> nonInstabugViews = new LinkedHashSet<>();
        for (final View currentView : allViews) {
            if (!currentView.getClass().getName().startsWith("com.instabug")) {
                nonInstabugViews.add(currentView);
            }
        }
        return nonInstabugViews;
    }
}
