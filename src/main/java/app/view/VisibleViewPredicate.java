/*
 * Passes only views whose visibility is VISIBLE; INVISIBLE and GONE views are rejected.
 */
package app.view;

import android.view.View;

import io.reactivex.functions.Predicate;

public class VisibleViewPredicate implements Predicate {
    @Override
    public boolean test(Object view) throws Exception {
        return ((View) view).getVisibility() == View.VISIBLE;
    }
}
