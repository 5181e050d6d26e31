/*
 * Adapts the report list to a RecyclerView with two kinds of row: payment option items and report
 * header items. getItemViewType returns the row's layout id as its view type. onCreateViewHolder
 * then inflates that layout and switches on the same id to pick the matching holder.
 */
package app.report.export;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.ListViewHolder;
import adapters.SimpleListAdapter;
import adapters.ViewBinder;
import adapters.ViewInflater;

import app.report.files.PaymentOptionItem;
import app.report.files.ReportHeaderItem;
import app.report.files.ReportListItem;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReportItemAdapter extends SimpleListAdapter {
    public ReportItemAdapter(List items, ViewBinder binder) {
        super(items, (ViewBinder)null);
    }

    @Override
    public int getItemViewType(int position) {
        // An item of neither kind reaches throw null, which raises a NullPointerException.
        ReportListItem item = (ReportListItem)this.getItems().get(position);
        int viewType;
        if (item instanceof PaymentOptionItem) {
            viewType = R.layout.view_holder_report_jobsite_item;
        } else {
            if (!(item instanceof ReportHeaderItem)) {
                throw null;
            }

            viewType = R.layout.view_holder_report_jobsite_header_item;
        }

        return viewType;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent, because RecyclerView attaches
        // it later.
        View view = ViewInflater.inflate(parent, "parent", viewType, parent, false);
        ListViewHolder holder;
        switch(viewType) {
            case R.layout.view_holder_report_jobsite_header_item:
                Intrinsics.checkNotNullExpressionValue(view, "view");
                holder = (ListViewHolder)(new ReportHeaderItem.HeaderViewHolder(view));
                break;
            case R.layout.view_holder_report_jobsite_item:
                Intrinsics.checkNotNullExpressionValue(view, "view");
                holder = (ListViewHolder)(new PaymentOptionItem.ItemViewHolder(view));
                break;
            default:
                // An unknown view type also ends in a NullPointerException.
                throw null;
        }

        return holder;
    }
}
