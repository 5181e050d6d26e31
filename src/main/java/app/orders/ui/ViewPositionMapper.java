/*
 * Maps each child view to a pair of its adapter position and the view, so later steps can check
 * positions and use them as keys.
 */
package app.orders.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewPositionMapper extends Lambda implements Function1 {
    public final RecyclerView recyclerView;

    @Override
    public Object invoke(Object obj) {
        View it = (View)obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The position is -1 for a child with no adapter position, and ValidPositionFilter removes
        // such pairs.
        Integer position = this.recyclerView.getChildAdapterPosition(it);
        return new Pair<>(position, it);
    }

    public ViewPositionMapper(RecyclerView recyclerView) {
        super(1);
        this.recyclerView = recyclerView;
    }
}
