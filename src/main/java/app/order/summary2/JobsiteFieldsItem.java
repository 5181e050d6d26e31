/*
 * Describes the job-site custom fields section of an order summary: a list of nested diffable
 * entries, plus flags for the empty-state message and the edit label. The view holder binds it by
 * setting a click task on the row, toggling the two labels, and feeding the entries into a nested
 * RecyclerView. That RecyclerView's adapter is created on the first bind and reused afterwards.
 * Content sameness is judged on the entry list alone, while equals and hashCode also cover both
 * flags.
 */
package app.order.summary2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CommonListAdapter;
import adapters.Diffable;
import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.lists.NoTouchRecyclerView;
import com.eltara.k.customer.R;

import java.util.List;

import itemspecs.ItemSpec;
import adapters.ViewHolderFactory;

import kotlin.jvm.internal.Intrinsics;

public final class JobsiteFieldsItem implements SummaryRow {
    public final List<Diffable> listItems;
    public final boolean noFieldsVisible;
    public final boolean editable;

    public JobsiteFieldsItem(List<? extends Diffable> listItems, boolean noFieldsVisible, boolean editable) {
        // Unchecked cast; the given list is stored by reference, not copied.
        this.listItems = (List<Diffable>) listItems;
        this.noFieldsVisible = noFieldsVisible;
        this.editable = editable;
    }

    @Override
    public SummaryAction getAction() {
        // Fixed for every instance, independent of the list and the flags.
        return SummaryAction.EditOrderLogistics.INSTANCE;
    }

    @Override
    public boolean isSameContent(Entry entry) {
        // Only the entry lists are compared, so two rows that differ just in their flags count as
        // same content.
        return (entry instanceof JobsiteFieldsItem) && Intrinsics.areEqual(((JobsiteFieldsItem) entry).listItems, this.listItems);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobsiteFieldsItem)) {
            return false;
        }
        JobsiteFieldsItem jobsiteFieldsItem = (JobsiteFieldsItem) obj;
        if (!Intrinsics.areEqual(this.listItems, jobsiteFieldsItem.listItems)) {
            return false;
        }
        if (this.noFieldsVisible != jobsiteFieldsItem.noFieldsVisible) {
            return false;
        }
        return this.editable == jobsiteFieldsItem.editable;
    }

    public int hashCode() {
        // Example: an empty list hashes to 1, so with noFieldsVisible true and editable false the
        // result is (1*31 + 1)*31 + 0 = 992.
        int hashCode = this.listItems.hashCode() * 31;
        int noFieldsBit = this.noFieldsVisible ? 1 : 0;
        int combined = (hashCode + noFieldsBit) * 31;
        int editableBit = this.editable ? 1 : 0;
        return combined + editableBit;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("JobsiteFields(jobsiteFieldListItems=");
        sb.append(this.listItems);
        sb.append(", isNoJobsiteFieldsVisible=");
        sb.append(this.noFieldsVisible);
        sb.append(", isEditable=");
        sb.append(this.editable);
        sb.append(')');
        return sb.toString();
    }

    public static final class JobsiteFieldsViewHolder extends ListViewHolder {
        public JobsiteFieldsViewHolder(View view) {
            super(view);
        }

        public void bindJobsiteFields(JobsiteFieldsItem jobsiteFieldsItem, ViewBinder<JobsiteFieldsItem> viewBinder) {
            View view = this.itemView;
            // A new task holding the current item is set on every bind and update, so a click
            // always passes the latest item to the binder.
            ExtensionKt.setOnClick(view, new JobsiteFieldsClickTask(viewBinder, jobsiteFieldsItem));
            TextView textView = (TextView) view.findViewById(R.id.noJobsiteCustomFields);
            // Starts as VISIBLE and is switched to GONE only for the edit label below; the
            // empty-state label computes its own value.
            int visibility = View.VISIBLE;
            if (textView != null) {
                textView.setVisibility(jobsiteFieldsItem.noFieldsVisible ? View.VISIBLE : View.GONE);
            }
            NoTouchRecyclerView noTouchRecyclerView = (NoTouchRecyclerView) view.findViewById(R.id.jobsiteFieldsLayout);
            if (noTouchRecyclerView != null) {
                RecyclerView.Adapter adapter = noTouchRecyclerView.getAdapter();
                // The first bind installs a CommonListAdapter with a vertical LinearLayoutManager;
                // later binds on the same RecyclerView reuse that adapter and only submit the new
                // list.
                if (adapter instanceof CommonListAdapter) {
                    // mask 2 leaves the flag argument at its default value
                    ((CommonListAdapter) adapter).submitItems(jobsiteFieldsItem.listItems, false);
                } else {
                    noTouchRecyclerView.setAdapter(new CommonListAdapter<>(jobsiteFieldsItem.listItems, viewBinder, ItemSpec.JOBSITE_FIELD, ItemSpec.JOBSITE_FIELD_ERROR));
                    noTouchRecyclerView.setLayoutManager(new LinearLayoutManager(noTouchRecyclerView.getContext()));
                }
            }
            TextView textView2 = (TextView) view.findViewById(R.id.editJobsiteFields);
            if (textView2 != null) {
                if (!jobsiteFieldsItem.editable) {
                    visibility = View.GONE;
                }
                textView2.setVisibility(visibility);
            }
        }

        @Override
        public void bindItem(Entry entry, ViewBinder viewBinder) {
            JobsiteFieldsItem jobsiteFieldsItem = (JobsiteFieldsItem) entry;
            bindJobsiteFields(jobsiteFieldsItem, viewBinder);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder viewBinder) {
            // An update runs the same full bind, including a fresh click task.
            bindJobsiteFields((JobsiteFieldsItem) entry, viewBinder);
        }
    }
}
