/*
 * Models a summary row that shows one optional additional-information string in a plain TextView.
 * As in AdditionalInfoItem, it reports the SummaryMap action and matches content by type alone. It
 * uses the string for equals and hashCode, and a null string hashes to 0. Its holder attaches no
 * click listener; bind and update both just copy the string into the view.
 */
package app.order.summary2;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;
import android.view.View;
import android.widget.TextView;
import app.auth.StringAppender;
import com.eltara.k.customer.R;
import kotlin.jvm.internal.Intrinsics;

public final class EditAdditionalInfoItem implements SummaryRow {
    /**
     * Nullable; equals uses areEqual, so two null values are equal.
     */
    public final String additionalInfo;

    public EditAdditionalInfoItem(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    @Override
    public SummaryAction getAction() {
        return SummaryAction.SummaryMap.INSTANCE;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Any other EditAdditionalInfoItem counts as the same content, whatever its text.
        return other instanceof EditAdditionalInfoItem;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditAdditionalInfoItem)) {
            return false;
        }
        EditAdditionalInfoItem editAdditionalInfoItem = (EditAdditionalInfoItem) obj;
        return Intrinsics.areEqual(this.additionalInfo, editAdditionalInfoItem.additionalInfo);
    }

    public int hashCode() {
        String info = this.additionalInfo;
        if (info == null) {
            return 0;
        }
        return info.hashCode();
    }

    public String toString() {
        return StringAppender.appendAndBuild(new StringBuilder("EditOrderAdditionalInformation(additionalInformation="), this.additionalInfo, ')');
    }

    public static final class EditAdditionalInfoHolder extends ListViewHolder {

        public EditAdditionalInfoHolder(View view) {
            super(view);
        }

        @Override // adapters.ListViewHolder
        public void bindItem(Entry entry, ViewBinder binder) {
            EditAdditionalInfoItem item = (EditAdditionalInfoItem) entry;
            Intrinsics.checkNotNullParameter(item, "item");
            bindEditAdditionalInfo(item);
        }

        @Override // adapters.ListViewHolder
        public void updateItem(Entry entry, ViewBinder binder) {
            EditAdditionalInfoItem item = (EditAdditionalInfoItem) entry;
            bindEditAdditionalInfo(item);
        }

        /**
         * Writes into the additionalInfo TextView; if the layout lacks that id, nothing happens.
         */
        public void bindEditAdditionalInfo(EditAdditionalInfoItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            TextView textView = (TextView) this.itemView.findViewById(R.id.additionalInfo);
            if (textView != null) {
                textView.setText(item.additionalInfo);
            }
        }
    }
}
