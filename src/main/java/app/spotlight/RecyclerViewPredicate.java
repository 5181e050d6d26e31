/*
 * Predicate used with Kotlin sequence filtering to pick out RecyclerView children of a view group,
 * returning a boxed Boolean.
 */
package app.spotlight;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecyclerViewPredicate extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final RecyclerViewPredicate INSTANCE = new RecyclerViewPredicate();

    @Override
    public Object invoke(Object it) {
        return it instanceof RecyclerView;
    }

    public RecyclerViewPredicate() {
        super(1);
    }
}
