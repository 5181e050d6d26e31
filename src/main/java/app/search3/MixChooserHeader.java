/*
 * Section header entry for the mix chooser list, plus its view holder. The entry holds only a
 * title. The holder writes that title into the R.id.header TextView both on first bind and on
 * update, so both paths show the same text.
 */
package app.search3;

import android.view.View;
import android.widget.TextView;

import adapters.Entry;
import adapters.ListEntry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

public final class MixChooserHeader implements adapters.ListEntry {
    public final String title;

    @Override
    public boolean isSameContent(adapters.Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Any two headers report the same content regardless of title, while equals and hashCode
        // depend on the title alone.
        return other instanceof MixChooserHeader;
    }

    @Override
    public String toString() {
        return "MixChooserHeader(title=" + title + ')';
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if ((this) == other) return true;
        if (!(other instanceof MixChooserHeader)) return false;
        MixChooserHeader mixChooserHeader = (MixChooserHeader) other;
        return Intrinsics.areEqual(title, mixChooserHeader.title);
    }

    public MixChooserHeader(java.lang.String title) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    public static final class ViewHolder extends ListViewHolder {
        /**
         * The view must contain a TextView with id header; it is looked up again on every bind and
         * update.
         */
        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindItem(Entry entry, ViewBinder binder) {
            // The entry must be a MixChooserHeader; the binder argument is not used.
            MixChooserHeader header = (MixChooserHeader) entry;
            Intrinsics.checkNotNullParameter(header, "item");
            Intrinsics.checkNotNullParameter(header, "item");
            ((TextView) itemView.findViewById(R.id.header)).setText(header.title);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder binder) {
            MixChooserHeader header = (MixChooserHeader) entry;
            Intrinsics.checkNotNullParameter(header, "item");
            ((TextView) itemView.findViewById(R.id.header)).setText(header.title);
        }
    }
}
