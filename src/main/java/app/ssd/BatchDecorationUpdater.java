package app.ssd;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.search.HeaderOffsetListener;
import app.search.SsdAdapter;
import app.search.StickyHeaderDecoration;

import com.eltara.k.common.payload.ssd.SSDFragment;

import cu.Unit;

import java.util.Objects;

import nu.Function1;

import ou.Lambda;

import xo.Intrinsics;

/**
 * Called with a new header offset. It passes the offset to the adapter, to the sticky header
 * decoration and to each visible holder that listens for it.
 */
public final class BatchDecorationUpdater extends Lambda implements Function1 {

    public final SsdAdapter adapterState;
    public final StickyHeaderDecoration batchState;
    public final SSDFragment fragment;

    public BatchDecorationUpdater(SsdAdapter adapter, StickyHeaderDecoration stickyHeaderDecoration, SSDFragment sSDFragment) {
        super(1);
        this.adapterState = adapter;
        this.batchState = stickyHeaderDecoration;
        this.fragment = sSDFragment;
    }

    @Override // nu.Function1
    public Object invoke(Object obj) {
        // The argument must be a Number, or a ClassCastException is thrown.
        int i = ((Number) obj).intValue();
        this.adapterState.offset = i;
        StickyHeaderDecoration stickyHeaderDecoration = this.batchState;
        SSDFragment sSDFragment = this.fragment;
        SSDFragment.Companion companion = SSDFragment.Companion;
        RecyclerView recyclerView = sSDFragment.getBinding2().b;
        Intrinsics.d(recyclerView, "binding.batchData");
        Objects.requireNonNull(stickyHeaderDecoration);
        Intrinsics.e(recyclerView, "parent");
        stickyHeaderDecoration.headerOffset = i;
        // Nothing is invalidated when F is empty. Otherwise a relayout is requested so the new
        // offset is drawn.
        if (recyclerView.F.size() != 0) {
            RecyclerView.LayoutManager m = recyclerView.C;
            if (m != null) {
                m.d("Cannot invalidate item decorations during a scroll or layout");
            }
            recyclerView.T();
            recyclerView.requestLayout();
        }
        ViewGroup viewGroup = this.fragment.getBinding2().b;
        Intrinsics.d(viewGroup, "binding.batchData");
        Intrinsics.f(viewGroup, "$this$children");
        SSDFragment sSDFragment2 = this.fragment;
        Intrinsics.f(viewGroup, "$this$iterator");
        int i2 = 0;
        while (true) {
            // Children are visited in index order, and Unit is returned once all of them have been
            // seen.
            if (!(i2 < viewGroup.getChildCount())) {
                return Unit.a;
            }
            int i3 = i2 + 1;
            View childAt = viewGroup.getChildAt(i2);
            // A null child at an index below the child count throws IndexOutOfBoundsException.
            if (childAt != null) {
                RecyclerView.ViewHolder H = sSDFragment2.getBinding2().b.H(sSDFragment2.getBinding2().b.K(childAt));
                HeaderOffsetListener headerOffsetListener = null;
                // Only holders that implement HeaderOffsetListener are told about the offset; all
                // others are skipped.
                if (H instanceof HeaderOffsetListener) {
                    headerOffsetListener = (HeaderOffsetListener) H;
                }
                if (headerOffsetListener != null) {
                    headerOffsetListener.onOffsetChanged(i);
                }
                i2 = i3;
            } else {
                throw new IndexOutOfBoundsException();
            }
        }
    }
}
