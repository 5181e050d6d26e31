/*
 * Sequence predicate that keeps position and view pairs whose position names a real adapter row. A
 * position of -1 is dropped, as is any position at or past the item count.
 */
package app.orders.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidPositionFilter extends Lambda implements Function1 {
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public Object invoke(Object obj) {
        Pair pairXBase = (Pair)obj;
        Intrinsics.checkNotNullParameter(pairXBase, "$dstr$position$_u24__u24");
        int intValue = ((Number)pairXBase.getFirst()).intValue();
        // Example: with 5 items, positions 0 to 4 pass, and 5 or -1 fail.
        return Boolean.valueOf(intValue != -1 && intValue < this.adapter.getItemCount());
    }

    public ValidPositionFilter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        super(1);
        this.adapter = adapter;
    }
}
