/*
 * Models a company heading row in a list and binds it to a view. `isSameContent` matches headers
 * by `companyId` alone, while `equals` and `hashCode` also include the name, so a renamed company
 * counts as the same entry with changed data. The nested `Holder` writes the name into the row's
 * `companyName` `TextView` on both first bind and update.
 */
package app.company.items;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.R;

import adapters.Entry;
import adapters.ListEntry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import app.auth.StringAppender;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyHeader implements CompanyItem, ListEntry {
    public final String companyId;
    public final String companyName;

    public CompanyHeader(String id, String name) {
        // The id must not be null, since `hashCode` calls `companyId.hashCode()` directly; the
        // name may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.companyId = id;
        this.companyName = name;
    }

    @Override
    public boolean isSameContent(Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "other");
        // Entries of any other type never match, even when they carry an equal id string.
        return (entry instanceof CompanyHeader) && Intrinsics.areEqual(this.companyId, ((CompanyHeader) entry).companyId);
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
        return Intrinsics.areEqual(this.companyId, other.companyId) && Intrinsics.areEqual(this.companyName, other.companyName);
    }

    @Override
    public int hashCode() {
        // A null name contributes 0, so a header with id "a" and no name hashes to "a".hashCode()
        // * 31.
        int hashCode = this.companyId.hashCode() * 31;
        String str = this.companyName;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CompanyHeader(id=");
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
            Intrinsics.checkNotNullParameter(entry, "item");
            // Casting fails with a `ClassCastException` if an entry that is not a `CompanyHeader`
            // reaches this holder.
            bindCompanyName((CompanyHeader) entry);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder viewBinder) {
            bindCompanyName((CompanyHeader) entry);
        }

        public void bindCompanyName(CompanyHeader item) {
            Intrinsics.checkNotNullParameter(item, "item");
            TextView textView = (TextView) this.itemView.findViewById(R.id.companyName);
            // A layout without a `companyName` view is left unchanged rather than failing.
            if (textView != null) {
                textView.setText(item.companyName);
            }
        }
    }
}
