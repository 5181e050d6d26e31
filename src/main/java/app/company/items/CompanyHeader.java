package app.company.items;

import android.support.v4.media.d_2;
import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.R;

import adapters.Entry;
import adapters.ListEntry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import app.auth.StringAppender;

/**
 * Header row naming a company. The id is required; the name may be null.
 */
public final class CompanyHeader implements CompanyItem, ListEntry {
    public final String companyId;
    public final String companyName;

    public CompanyHeader(String id, String name) {
        xo.c_2.e(id, "id");
        this.companyId = id;
        this.companyName = name;
    }

    @Override
    public boolean isSameContent(Entry entry) {
        xo.c_2.e(entry, "other");
        // Same content means the same companyId even if the name changed. equals also compares the
        // name.
        return (entry instanceof CompanyHeader) && xo.c_2.a(this.companyId, ((CompanyHeader) entry).companyId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyHeader)) {
            return false;
        }
        CompanyHeader other = (CompanyHeader) obj;
        return xo.c_2.a(this.companyId, other.companyId) && xo.c_2.a(this.companyName, other.companyName);
    }

    @Override
    public int hashCode() {
        // A null companyName contributes 0.
        int hashCode = this.companyId.hashCode() * 31;
        String str = this.companyName;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("CompanyHeader(id=");
        builder.append(this.companyId);
        builder.append(", name=");
        return StringAppender.appendAndBuild(builder, this.companyName, ')');
    }

    public static final class Holder extends ListViewHolder {
        public Holder(View view) {
            super(view);
        }

        @Override
        public void bindItem(Entry entry, ViewBinder viewBinder) {
            xo.c_2.e(entry, "item");
            bindCompanyName((CompanyHeader) entry);
        }

        /**
         * An update rebinds the name exactly as a full bind does.
         */
        @Override
        public void updateItem(Entry entry, ViewBinder viewBinder) {
            bindCompanyName((CompanyHeader) entry);
        }

        public void bindCompanyName(CompanyHeader item) {
            xo.c_2.e(item, "item");
            // If the layout has no companyName view, nothing is set.
            TextView textView = (TextView) this.itemView.findViewById(R.id.companyName);
            if (textView != null) {
                textView.setText(item.companyName);
            }
        }
    }
}
