/*
 * Adapter for the SSD table that maps each entry class to a layout and a holder, and tells the
 * sticky header decoration which positions hold headers. getItemViewType returns the layout
 * resource id as the view type, and onCreateViewHolder maps that id back to a holder, so both
 * chains must list the same types. Every holder gets the offset when it is created, and offset
 * listeners get it again each time they are attached.
 */
package app.search;

import android.view.View;
import android.view.ViewGroup;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.SimpleListAdapter;
import adapters.ViewBinder;
import adapters.ViewInflater;

import com.eltara.k.customer.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SsdAdapter extends SimpleListAdapter implements HeaderPositionChecker {
    /**
     * A new value reaches holders only when they are next created or attached.
     */
    public int offset;

    public SsdAdapter(List<? extends Entry> list, ViewBinder<Entry> viewBinder, int offset) {
        super(list, viewBinder);
        this.offset = offset;
    }

    @Override
    public boolean isHeaderPosition(int position) {
        // getOrNull yields null for positions outside the list, so -1 or the list size gives false
        // instead of throwing.
        final Entry item = (Entry) CollectionsKt.getOrNull(getItems(), position);
        return item instanceof SsdHeaderLandscapeItem || item instanceof SsdHeaderPortraitItem;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike isHeaderPosition, an out-of-range position throws here.
        final Entry item = (Entry) getItems().get(position);
        if (item instanceof SsdHeaderLandscapeItem) return R.layout.view_holder_ssd_header_landscape;
        else if (item instanceof SsdHeaderPortraitItem)
            return R.layout.view_holder_ssd_header_portrait;
        else if (item instanceof SsdFooterItem) return R.layout.view_holder_ssd_footer;
        else if (item instanceof SsdListItemLandscape)
            return R.layout.view_holder_ssd_landscape;
        else if (item instanceof SsdListItemPortrait)
            return R.layout.view_holder_ssd_portrait;
        // Any other entry type fails here rather than being drawn with the wrong layout.
        throw new IllegalArgumentException(getItems().get(position) + " not recognised");
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = ViewInflater.inflate(parent, "parent", viewType, parent, false);
        final ListViewHolder item;
        if (viewType == R.layout.view_holder_ssd_header_landscape)
            item = new SsdHeaderLandscapeItem.SsdHeaderLandscapeViewHolder(view, offset);
        else if (viewType == R.layout.view_holder_ssd_header_portrait)
            item = new SsdHeaderPortraitItem.SsdHeaderPortraitViewHolder(view, offset);
        else if (viewType == R.layout.view_holder_ssd_footer)
            item = new SsdFooterItem.SsdFooterViewHolder(view, offset);
        else if (viewType == R.layout.view_holder_ssd_landscape)
            item = new SsdListItemLandscape.SsdListItemLandscapeViewHolder(view, offset);
        else if (viewType == R.layout.view_holder_ssd_portrait)
            item = new SsdListItemPortrait.SsdListItemPortraitViewHolder(view, offset);
        else throw new IllegalArgumentException(viewType + " not recognised");
        return item;
    }

    @Override
    public void onViewAttachedToWindow(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Reapplying on attach lets a recycled holder pick up an offset that changed after it was
        // built.
        if (holder instanceof HeaderOffsetListener) {
            ((HeaderOffsetListener) holder).onOffsetChanged(offset);
        }
    }
}
