/*
 * Shows terms list items in a RecyclerView. Every row, whatever its view type, is inflated from
 * the shared common list item layout and wrapped in a TermsViewHolder.
 */
package app.legal;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SimpleListAdapter;
import adapters.ViewBinder;
import adapters.ViewInflater;

import java.util.List;

public final class LegalAgreementsAdapter extends SimpleListAdapter
{
    public LegalAgreementsAdapter(List items,
                                  ViewBinder viewBinder)
    {
        super(items, viewBinder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType)
    {
        View view = ViewInflater.inflate(parent, "parent", com.eltara.k.customer.R.layout.common_list_item, parent, false);
        // viewType is ignored, so all rows share this one holder type.
        return new TermsListItem.TermsViewHolder(view);
    }

}
