package app.jobsite.sites;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SimpleListAdapter;
import adapters.ViewInflater;
import app.company.items.CompanyHeader;
import app.company.items.SelectableListItem;
import app.jobsite.chooser.ItemClickListener;
import com.eltara.k.customer.R;

import java.util.List;

/**
 * The job-site chooser list: a company header (sticky) above the company's sites. A tap on a site
 * goes to the click listener.
 */
public final class SiteAdapter extends SimpleListAdapter {

    public SiteAdapter(List items, ItemClickListener clickListener) {
        super(items, clickListener);
    }

    /**
     * The layout id is the view type, so onCreateViewHolder inflates it directly.
     */
    @Override
    public int getItemViewType(int position) {
        return getItems().get(position) instanceof CompanyHeader
                ? R.layout.view_holder_jobsite_header_item
                : R.layout.view_holder_jobsite_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", viewType, parent, false);
        if (viewType == R.layout.view_holder_jobsite_header_item) {
            return new CompanyHeader.Holder(view);
        }
        return new SelectableListItem.Holder(view);
    }
}
