/*
 * Chooses a row layout for each list item by its section: the footer section and the choose-on-map
 * section get their own layouts and holders, and every other section gets the plain search-result
 * row. getItemViewType and onCreateViewHolder must agree on these layout ids, so a new section
 * needs a branch in both.
 */
package app.address.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SimpleListAdapter;
import adapters.ViewBinder;

import android.view.LayoutInflater;
import com.eltara.k.customer.R;
import com.eltara.app.customer.orders.create.address.list.AddressListSection;

import java.util.List;

public class AddressSearchAdapter extends SimpleListAdapter {
    public AddressSearchAdapter(List<AddressListItem> list, ViewBinder<AddressListItem> viewBinder) {
        super(list, viewBinder);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose type is CHOOSE_ON_MAP fails this test, matches the next one and
        // yields view_holder_choose_on_map, which onCreateViewHolder turns into a
        // ChooseOnMapViewHolder.
        if (((AddressListItem) this.getItems().get(position)).type == AddressListSection.GOOGLE_FOOTER) {
            return R.layout.view_holder_google_footer;
        }
        if (((AddressListItem) this.getItems().get(position)).type == AddressListSection.CHOOSE_ON_MAP) {
            return R.layout.view_holder_choose_on_map;
        }
        return R.layout.simple_search_result;
    }

    // The view type is the layout resource of the row.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == R.layout.view_holder_google_footer) {
            return new GoogleFooterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_google_footer, viewGroup, false));
        }
        if (viewType == R.layout.view_holder_choose_on_map) {
            return new ChooseOnMapViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_choose_on_map, viewGroup, false));
        }
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
        return new AddressListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.simple_search_result, viewGroup, false));
    }
}
