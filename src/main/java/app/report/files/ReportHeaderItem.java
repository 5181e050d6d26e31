/*
 * Models the company header row of the report list and binds its title through HeaderViewHolder.
 * isSameContent matches headers by id alone, while equals and hashCode also compare the title, so
 * a renamed company keeps the same identity but is not equal.
 */
package app.report.files;

import android.view.View;
import android.widget.TextView;

import adapters.Entry;
import adapters.ListEntry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Company header above that company's job sites in the report. It is a list header, so it sticks
 * to the top while its sites scroll.
 */
public final class ReportHeaderItem implements ReportListItem, ListEntry {
    public final String id;
    public final String title;

    public ReportHeaderItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Either id may be null, and two headers with null ids count as the same header.
        return other instanceof ReportHeaderItem && Intrinsics.areEqual(((ReportHeaderItem) other).id, this.id);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportHeaderItem)) {
            return false;
        }
        ReportHeaderItem that = (ReportHeaderItem) other;
        return Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.title, that.title);
    }

    /**
     * Combines id and title with the 31 multiplier, each null counting as 0, so a header with null
     * id and null title hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = this.id == null ? 0 : this.id.hashCode();
        return (result * 31) + (this.title == null ? 0 : this.title.hashCode());
    }

    @Override
    public String toString() {
        return "ReportHeaderItem(id=" + this.id + ", title=" + this.title + ')';
    }

    /**
     * Shows the company name in the header text.
     */
    public static final class HeaderViewHolder extends ListViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }

        /**
         * Binding delegates to updateItem, so both paths set only the title text.
         */
        @Override
        public void bindItem(Entry entry, ViewBinder binder) {
            updateItem(entry, binder);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder binder) {
            ReportHeaderItem item = (ReportHeaderItem) entry;
            TextView header = (TextView) this.itemView.findViewById(R.id.header);
            if (header != null) {
                header.setText(item.title);
            }
        }
    }
}
