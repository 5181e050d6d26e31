/*
 * Models a summary row holding one optional free-text string and shows it in a text input through
 * the nested holder. Every instance reports the SummaryMap action. Two rows are equal only when
 * their text is equal, with null equal to null, and a null text hashes to 0. The holder's first
 * bind fills the input and attaches a click listener built from the binder, the row and the
 * holder. Later updates only refresh the text, so the listener from first bind stays in place.
 */
package app.order.summary2;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;
import android.view.View;
import app.auth.StringAppender;
import com.google.android.material.textfield.TextInputEditText;
import com.eltara.k.customer.R;
import kotlin.jvm.internal.Intrinsics;
import app.notifications2.ClickDispatcher;

public final class AdditionalInfoItem implements SummaryRow {
    /**
     * Nullable: equals compares it with areEqual and hashCode maps null to 0.
     */
    public final String additionalInformation;

    public AdditionalInfoItem(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    @Override
    public SummaryAction getAction() {
        // The action is fixed and does not depend on the text, so every instance reports the same
        // one.
        return SummaryAction.SummaryMap.INSTANCE;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof AdditionalInfoItem;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdditionalInfoItem)) {
            return false;
        }
        AdditionalInfoItem additionalInfoItem = (AdditionalInfoItem) obj;
        return Intrinsics.areEqual(this.additionalInformation, additionalInfoItem.additionalInformation);
    }

    public int hashCode() {
        String info = this.additionalInformation;
        if (info == null) {
            return 0;
        }
        return info.hashCode();
    }

    public String toString() {
        return StringAppender.appendAndBuild(new StringBuilder("AdditionalInformation(additionalInformation="), this.additionalInformation, ')');
    }

    public static final class AdditionalInfoHolder extends ListViewHolder {
        public static final int VIEW_TYPE = 0;

        public AdditionalInfoHolder(View view) {
            super(view);
        }

        @Override // adapters.ListViewHolder
        public void bindItem(Entry entry, ViewBinder binder) {
            // Unchecked cast: an entry of another type throws ClassCastException before the null
            // check runs.
            AdditionalInfoItem item = (AdditionalInfoItem) entry;
            Intrinsics.checkNotNullParameter(item, "item");
            bindAdditionalInfo(item);
            // Repeats the lookup done in bindAdditionalInfo; a layout without this id gets neither
            // text nor listener.
            TextInputEditText editText = (TextInputEditText) this.itemView.findViewById(R.id.inputAdditionalInfo);
            if (editText != null) {
                editText.setOnClickListener(new ClickDispatcher(binder, item, this));
            }
        }

        @Override // adapters.ListViewHolder
        public void updateItem(Entry entry, ViewBinder binder) {
            AdditionalInfoItem item = (AdditionalInfoItem) entry;
            bindAdditionalInfo(item);
        }

        /**
         * Shared by bind and update so both paths write the text the same way; a missing view is
         * skipped silently.
         */
        public void bindAdditionalInfo(AdditionalInfoItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            TextInputEditText editText = (TextInputEditText) this.itemView.findViewById(R.id.inputAdditionalInfo);
            if (editText != null) {
                editText.setText(item.additionalInformation);
            }
        }
    }
}
