/*
 * Adapts search results to a RecyclerView with two kinds of row: product list items and mix
 * chooser headers. The layout id doubles as the view type. onCreateViewHolder inflates the layout
 * for that type and switches on the same id to choose a SearchResultViewHolder or a
 * MixChooserHeader.ViewHolder.
 */
package app.search3;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.SimpleListAdapter;
import adapters.ViewBinder;
import adapters.ViewInflater;

import app.orders.request.ProductListItem;

import com.eltara.k.customer.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultAdapter extends SimpleListAdapter {
    public SearchResultAdapter(List items, ViewBinder binder) {
        super(items, binder);
    }

    @Override
    public int getItemViewType(int position) {
        Entry item = (Entry)this.getItems().get(position);
        int viewType;
        if (item instanceof ProductListItem) {
            viewType = R.layout.simple_search_result;
        } else {
            if (!(item instanceof MixChooserHeader)) {
                // Any other item type fails, and the exception message includes the item's string
                // form.
                throw new IllegalArgumentException(this.getItems().get(position) + " not recognised");
            }

            viewType = R.layout.view_holder_mix_filter_category_header;
        }

        return viewType;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached, because RecyclerView attaches it itself.
        View view = ViewInflater.inflate(parent, "parent", viewType, parent, false);
        ListViewHolder holder;
        switch(viewType) {
            case R.layout.simple_search_result:
                Intrinsics.checkNotNullExpressionValue(view, "view");
                holder = (ListViewHolder)(new SearchResultViewHolder(view));
                break;
            case R.layout.view_holder_mix_filter_category_header:
                Intrinsics.checkNotNullExpressionValue(view, "view");
                holder = (ListViewHolder)(new MixChooserHeader.ViewHolder(view));
                break;
            default:
                // Only the two layout ids that getItemViewType returns are valid here; any other
                // value throws.
                throw new IllegalArgumentException(viewType + " not recognised");
        }

        return holder;
    }
}
