/*
 * Every view type gets the same holder: onCreateViewHolder ignores i, inflates
 * view_holder_elements_to_pour for the parent and wraps the result in
 * ElementsToRalbeFenItem.ViewHolder. The item list and binder are passed straight to
 * SimpleListAdapter.
 */
package app.ralbefen;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SimpleListAdapter;
import adapters.ViewBinder;
import adapters.ListViewHolder;
import adapters.ViewInflater;

import com.eltara.k.customer.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the pour-element list; every row uses ElementsToRalbeFenItem.ViewHolder.
 */
public final class ElementsToPourAdapter extends SimpleListAdapter {
    public ElementsToPourAdapter(List items, ViewBinder binder) {
        super(items, binder);
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ViewInflater.inflate(viewGroup, "parent", R.layout.view_holder_elements_to_pour, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ElementsToRalbeFenItem.ViewHolder(inflate);
    }
}
