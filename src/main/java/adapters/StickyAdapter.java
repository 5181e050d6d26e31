/*
 * Lets an adapter mark header positions, give each header's view type, and bind a header holder.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyAdapter<VH extends RecyclerView.ViewHolder> {
    boolean isHeaderPosition(final int position);

    void bindHeader(final VH viewHolder, final int headerPosition);

    int getHeaderType(final int headerPosition);
}
