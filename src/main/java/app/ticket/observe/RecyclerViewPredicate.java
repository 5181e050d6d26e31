/*
 * Single-argument function that returns true only for a RecyclerView instance, so null and other
 * objects give false; instance is a shared reusable copy.
 */
package app.ticket.observe;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RecyclerViewPredicate instance = new RecyclerViewPredicate();

    public RecyclerViewPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return it instanceof RecyclerView;
    }
}
