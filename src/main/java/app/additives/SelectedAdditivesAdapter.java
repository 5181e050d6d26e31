/*
 * Chooses between two row types: SelectedAdditives entries get the chips row and all other entries
 * get a search result row. The view type is itself the layout resource id, so onCreateViewHolder
 * inflates it directly and picks the holder by comparing it with the chips layout.
 */
package app.additives;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.R;

import java.util.List;

import adapters.SimpleListAdapter;
import adapters.ViewBinder;

import app.solbeza.SelectedAdditives;
import android.view.LayoutInflater;

public class SelectedAdditivesAdapter extends SimpleListAdapter {

    public SelectedAdditivesAdapter(List items, ViewBinder viewBinder) {
        super(items, viewBinder);
    }

    @Override
    public int getItemViewType(int position) {
        if (getItems().get(position) instanceof SelectedAdditives)
            return R.layout.view_holder_selected_additives;
        else return R.layout.simple_search_result;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflated without attaching, because the RecyclerView attaches the returned holder's view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (
                (viewType == R.layout.view_holder_selected_additives) ?
                        (new SelectedAdditivesViewHolder(view)) :
                        (new SearchResultViewHolder(view)));
    }
}
