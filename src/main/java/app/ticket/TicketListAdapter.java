/*
 * Adapter over SubTextListItem entries that picks a bold or regular sub-text layout per row and
 * builds a SubTextViewHolder from it.
 */
package app.ticket;

import adapters.SimpleListAdapter;
import adapters.ViewBinder;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.R;

import java.util.List;

public class TicketListAdapter extends SimpleListAdapter {
    public TicketListAdapter(List<SubTextListItem> list, ViewBinder viewBinder) {
        super(list, viewBinder);
    }

    @Override
    public int getItemViewType(int i) {
        // The view type is the layout resource id itself, so onCreateViewHolder inflates it
        // directly; a bold item yields view_holder_sub_text_bold.
        return ((SubTextListItem) this.getItems().get(i)).isBold ? R.layout.view_holder_sub_text_bold : R.layout.view_holder_sub_text;
    }

    @Override
    public SubTextListItem.SubTextViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToParent is false because the RecyclerView attaches holder views itself.
        return new SubTextListItem.SubTextViewHolder(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false));
    }
}
