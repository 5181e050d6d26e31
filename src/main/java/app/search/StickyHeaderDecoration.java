/*
 * Draws a copy of the current section header over the top of a RecyclerView whose adapter
 * implements HeaderPositionChecker. On each draw it finds the nearest header at or before the
 * first child. It reuses the cached holder if that position is unchanged; otherwise it creates,
 * binds, measures and lays out a new holder. When the next header's view reaches into the drawn
 * header's height, the copy moves up by the overlap, so the next header pushes it out.
 */
package app.search;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public int headerOffset;
    public Pair<Integer, ? extends RecyclerView.ViewHolder> cachedHeader;

    public StickyHeaderDecoration(int headerOffset) {
        super();
        this.headerOffset = headerOffset;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) return;
        final HeaderPositionChecker checker = adapter instanceof HeaderPositionChecker ? (HeaderPositionChecker) adapter : null;
        if (checker == null) return;
        // the top most view(child) in the parent decides which header is sticked
        final View headerView = SequencesKt.firstOrNull(ViewGroupKt.getChildren(parent));
        if (headerView == null) return;
        final int headerViewPosition = parent.getChildAdapterPosition(headerView);
        if (headerViewPosition == RecyclerView.NO_POSITION) return;
        // Walks from the first child's position down to 0; with the first child at 7 and headers
        // at 0 and 5, the result is 5.
        final Integer headerPosition = CollectionsKt.firstOrNull(
                RangesKt.downTo(headerViewPosition, 0),
                position -> checker.isHeaderPosition(position)
        );
        if (headerPosition == null) return;
        final boolean recyclingHolder = cachedHeader != null && headerPosition == cachedHeader.getFirst().intValue();
        final RecyclerView.ViewHolder header;
        if (recyclingHolder) {
            header = cachedHeader.getSecond();
            // A cached holder is rebound on every draw but keeps its earlier measure and layout.
            if (header != null) adapter.onBindViewHolder(header, headerPosition);
        } else {
            header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(headerPosition));
            adapter.onBindViewHolder(header, headerPosition);
            // AT_MOST caps the width at the list's width and UNSPECIFIED lets the height follow
            // the content; the holder is laid out at 0,0 because it is never attached to the list.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            header.itemView.measure(widthSpec, heightSpec);
            header.itemView.layout(0, 0, header.itemView.getMeasuredWidth(), header.itemView.getMeasuredHeight());
            cachedHeader = new Pair<>(headerPosition, header);
        }
        if (header == null) return;
        final Integer nextHeaderPosition = CollectionsKt.firstOrNull(
                RangesKt.until(headerPosition + 1, adapter.getItemCount()),
                position -> checker.isHeaderPosition(position)
        );
        // findViewHolderForAdapterPosition gives null when the next header is not laid out, and
        // then no push applies.
        final RecyclerView.ViewHolder nextHeaderHolder = nextHeaderPosition != null
                ? parent.findViewHolderForAdapterPosition(nextHeaderPosition)
                : null;
        final View nextHeaderView = nextHeaderHolder != null ? nextHeaderHolder.itemView : null;
        final View visibleNextHeader = nextHeaderView != null && nextHeaderView.getTop() < header.itemView.getMeasuredHeight()
                ? nextHeaderView
                : null;
        if (header instanceof HeaderOffsetListener) {
            ((HeaderOffsetListener) header).onOffsetChanged(headerOffset);
        }
        canvas.save();
        final float offsetY = visibleNextHeader == null
                ? 0f
                : (float) visibleNextHeader.getTop() - header.itemView.getHeight();
        canvas.translate(0f, offsetY);
        header.itemView.draw(canvas);
        canvas.restore();
    }
}
