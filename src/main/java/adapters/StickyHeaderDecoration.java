/*
 * Draws the current section's header pinned over the top of a RecyclerView. On each draw it takes
 * the child at the offset index, turns that child's adapter position into an item index, and walks
 * back to the nearest header. The header's holder is built once and cached, then rebound on later
 * draws. When the next header's view scrolls into its height, the sticky header is shifted up.
 */
package adapters;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

/**
 * A sticky header decoration for {@link RecyclerView.Adapter}s that implement {@link StickyAdapter}.
 */
public final class StickyHeaderDecoration<T extends RecyclerView.Adapter<VH> & StickyAdapter<VH>,VH extends RecyclerView.ViewHolder>
    extends RecyclerView.ItemDecoration
{
    /**
     * Holds the last header position and its holder; it is replaced whenever the position changes,
     * so only one header view is kept.
     */
    public Pair<Integer, ? extends VH> cachedHeader;
    public final T adapter;
    /**
     * Gives the number of leading children before the adapter's items; it is used as a child index
     * and is added to or subtracted from positions.
     */
    public final Function0<Integer> offsetProvider;

    // Default-argument constructor: bit 2 of the mask selects the zero offset
    public StickyHeaderDecoration(RecyclerView.Adapter adapter, Function0 offset, int mask) {
        Function0<Integer> offsetProvider;
        // When the mask has 2 set, ZeroOffset replaces the given offset, so the search starts at
        // the first child and positions are not shifted.
        if ((mask & 2) != 0) {
            offsetProvider = ZeroOffset.ZERO;
        } else {
            offsetProvider = offset;
        }
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(offsetProvider, "offset");
        this.adapter = (T) adapter;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(state, "state");

        View firstView = parent.getChildAt(offsetProvider.invoke());
        View nextHeaderView = null;
        Integer headerPosition = null;
        if (firstView != null) {
            Integer position = parent.getChildAdapterPosition(firstView);
            // RecyclerView gives -1 (NO_POSITION) for a child without an adapter position; the
            // search is then skipped and nothing is drawn.
            if (position.intValue() == -1) {
                position = null;
            }

            Integer adapterPosition = null;
            if (position != null) {
                adapterPosition = position.intValue() - offsetProvider.invoke();
            }

            // The offset is subtracted once before searching: child position 10 with offset 2
            // starts the search at 8.
            if (adapterPosition != null) {
                // Counts from the item index down to 0; a negative start gives an empty range, so
                // no header is found.
                Iterator<Integer> positions = RangesKt.downTo(adapterPosition.intValue(), 0).iterator();
                do {
                    if (!positions.hasNext()) {
                        headerPosition = null;
                        break;
                    }
                    final Integer candidate = positions.next();
                    // Indexes at or past getItemCount are skipped, so isHeaderPosition only sees
                    // valid positions.
                    if (candidate < adapter.getItemCount() && adapter.isHeaderPosition(candidate.intValue())) {
                        headerPosition = candidate;
                        break;
                    }
                } while (true);
            }
        }
        if(headerPosition == null) return;

        int headerPos = headerPosition;
        Pair<Integer, ? extends VH> cachedHeader = this.cachedHeader;
        VH headerHolder;

        // A holder is created only when the header position differs from the cached one.
        if(cachedHeader == null || headerPos != cachedHeader.getFirst().intValue()) {

            VH viewHolder = this.adapter.onCreateViewHolder(parent,
                    this.adapter.getHeaderType(headerPos));
            Intrinsics.checkNotNullExpressionValue(viewHolder, "it");
            this.adapter.bindHeader(viewHolder, headerPos);

            // The holder is never attached to the RecyclerView, so it is measured to the parent's
            // width with free height and laid out at the origin itself.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            viewHolder.itemView.measure(widthSpec, heightSpec);
            View itemView = viewHolder.itemView;
            itemView.layout(0, 0, itemView.getMeasuredWidth(),
                    viewHolder.itemView.getMeasuredHeight());
            this.cachedHeader = new Pair<>(headerPos, viewHolder);
            headerHolder = viewHolder;
        } else {
            Pair<Integer, ? extends VH> cached = this.cachedHeader;
            if (cached != null) {
                headerHolder = cached.getSecond();
                if (headerHolder != null) {
                    this.adapter.bindHeader(headerHolder, headerPos);
                }
            } else {
                headerHolder = null;
            }
        }

        if(headerHolder == null) return;

        // Searches forward from just after the sticky header to the last item for the next header.
        Iterator<Integer> followingPositions = RangesKt.until(headerPos + 1, adapter.getItemCount())
                .iterator();
        Integer nextHeaderPosition;
        do {
            if (!followingPositions.hasNext()) {
                nextHeaderPosition = null;
                break;
            }
            Integer element = followingPositions.next();

            if (element < adapter.getItemCount() && adapter.isHeaderPosition(element.intValue())) {
                nextHeaderPosition = element;
                break;
            }
        } while (true);

        if (nextHeaderPosition != null) {
            // The offset is added back before the lookup; a null holder means that header is not
            // laid out, so nothing pushes.
            RecyclerView.ViewHolder nextHeaderHolder =
                    parent.findViewHolderForAdapterPosition(offsetProvider.invoke() + nextHeaderPosition.intValue());
            if (nextHeaderHolder != null) {
                View itemView = nextHeaderHolder.itemView;
                // The next header only pushes the sticky one once it overlaps it
                if (itemView != null && itemView.getTop() < headerHolder.itemView.getMeasuredHeight()) {
                    nextHeaderView = itemView;
                }
            }
        }

        c.save();
        // With header height 48 and next header top 30, the translation is 30 - 48 = -18, sliding
        // the sticky header up by 18; with no pushing header it is 0.
        float translation = nextHeaderView == null ? 0.0F : (float)nextHeaderView.getTop() - headerHolder
                .itemView.getHeight();
        c.translate(0.0F, translation);

        headerHolder.itemView.draw(c);
        c.restore();
    }

    /**
     * Stores the adapter and offset as given, without the null checks done in the mask
     * constructor.
     */
    public StickyHeaderDecoration(T adapter, Function0<Integer> offset) {
        this.adapter = adapter;
        this.offsetProvider = offset;
    }
}
