/*
 * Function1 callback that takes a new header offset, passed as a Number, and pushes it through the
 * SSD screen's batch list. It stores the offset on the adapter, sets it on the sticky header
 * decoration and invalidates the item decorations so the list redraws. It then walks the list's
 * attached child views and forwards the offset to each view holder that implements
 * HeaderOffsetListener. The adapter, decoration and fragment are captured at construction, and the
 * fragment's binding must be available whenever invoke runs.
 */
package app.ssd;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.search.HeaderOffsetListener;
import app.search.SsdAdapter;
import app.search.StickyHeaderDecoration;

import com.eltara.k.common.payload.ssd.SSDFragment;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class BatchDecorationUpdater extends Lambda implements Function1 {

    public final SsdAdapter adapterState;
    public final StickyHeaderDecoration batchState;
    public final SSDFragment fragment;

    public BatchDecorationUpdater(SsdAdapter adapter, StickyHeaderDecoration stickyHeaderDecoration, SSDFragment sSDFragment) {
        // super(1) declares that the lambda takes one argument.
        super(1);
        this.adapterState = adapter;
        this.batchState = stickyHeaderDecoration;
        this.fragment = sSDFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The argument must be a Number, or the cast throws. Its int value is used everywhere, so
        // 48 reaches the adapter, the decoration and every listening holder as 48.
        int i = ((Number) obj).intValue();
        this.adapterState.offset = i;
        StickyHeaderDecoration stickyHeaderDecoration = this.batchState;
        SSDFragment sSDFragment = this.fragment;
        SSDFragment.Companion companion = SSDFragment.Companion;
        RecyclerView recyclerView = sSDFragment.getBinding().batchData;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.batchData");
        Objects.requireNonNull(stickyHeaderDecoration);
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        stickyHeaderDecoration.headerOffset = i;
        // Nothing is invalidated when there are no decorations. Otherwise a relayout is requested
        // so the new offset is drawn.
        recyclerView.invalidateItemDecorations();
        ViewGroup viewGroup = this.fragment.getBinding().batchData;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.batchData");
        Intrinsics.checkParameterIsNotNull(viewGroup, "$this$children");
        SSDFragment sSDFragment2 = this.fragment;
        Intrinsics.checkParameterIsNotNull(viewGroup, "$this$iterator");
        // Indexes only the children currently attached to the RecyclerView, so holders with no
        // attached view get no offset.
        int i2 = 0;
        while (true) {
            if (!(i2 < viewGroup.getChildCount())) {
                // Returns Unit after every child has been visited; an empty list calls no
                // listener.
                return Unit.INSTANCE;
            }
            int i3 = i2 + 1;
            View childAt = viewGroup.getChildAt(i2);
            if (childAt != null) {
                // Each child is mapped to its adapter position and back to a view holder. A null
                // holder, or one that is not a HeaderOffsetListener, is skipped.
                RecyclerView.ViewHolder H = sSDFragment2.getBinding().batchData.findViewHolderForAdapterPosition(sSDFragment2.getBinding().batchData.getChildAdapterPosition(childAt));
                HeaderOffsetListener headerOffsetListener = null;
                if (H instanceof HeaderOffsetListener) {
                    headerOffsetListener = (HeaderOffsetListener) H;
                }
                if (headerOffsetListener != null) {
                    headerOffsetListener.onOffsetChanged(i);
                }
                i2 = i3;
            } else {
                // A null child inside the counted range is reported as IndexOutOfBoundsException,
                // which ends the walk.
                throw new IndexOutOfBoundsException();
            }
        }
    }
}
