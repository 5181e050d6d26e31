/*
 * Represents one row of the legal terms list and binds it to a row view. TermsViewHolder sets the
 * row text and places the divider according to isLastItem. On first bind it also attaches a
 * TermsClickListener carrying the item. The constructor applies a default for isLastItem from a
 * mask. equals, hashCode and toString cover text, type and isLastItem, while isSameContent matches
 * rows by type alone.
 */
package app.legal;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.eltara.k.common.device.legal.LegalAgreementType;
import com.eltara.k.customer.R;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

public final class TermsListItem implements Entry {
    /**
     * Not final; equals and hashCode read it, so changing it after construction changes both.
     */
    public boolean isLastItem;
    public final String text;
    public final LegalAgreementType type;

    public static final class TermsViewHolder extends ListViewHolder {
        public TermsViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindItem(Entry entry, ViewBinder binder) {
            TermsListItem item = (TermsListItem) entry;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            bindTerms(item);
            this.itemView.setOnClickListener(new TermsClickListener(binder, item));
        }

        @Override
        public void updateItem(Entry entry, ViewBinder binder) {
            // Rebinds text and divider only; the click listener set in bindItem keeps the item it
            // was given.
            bindTerms((TermsListItem) entry);
        }

        public void bindTerms(TermsListItem item) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            ConstraintSet constraintSet = new ConstraintSet();
            // Starts from the row's current constraints, so the row's root view must be a
            // ConstraintLayout or the cast fails.
            constraintSet.clone((ConstraintLayout) this.itemView);
            // The last item's divider starts at the parent, the others' at the option text.
            constraintSet.clear(R.id.itemDivider, 6);
            constraintSet.connect(R.id.itemDivider, 6, item.isLastItem ? 0 : R.id.optionItem, 6);
            // Writes the edited constraints back to the row, so a recycled row drops the divider
            // anchor from its previous item.
            constraintSet.applyTo((ConstraintLayout) this.itemView);
            TextView view = (TextView) this.itemView.findViewById(R.id.optionItem);
            if (view != null) {
                view.setText(item.text);
            }
        }
    }

    // Bit 4 of the mask falls back to the default isLastItem of false.
    public TermsListItem(String text, LegalAgreementType type, boolean isLastItem, int mask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        // For example, mask 4 with isLastItem true still yields false.
        boolean lastItem = (mask & 4) != 0 ? false : isLastItem;
        this.text = text;
        this.type = type;
        this.isLastItem = lastItem;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermsListItem)) {
            return false;
        }
        TermsListItem termsListItem = (TermsListItem) obj;
        // type is compared by reference with ==, text by null-safe equality.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, termsListItem.text) && this.type == termsListItem.type && this.isLastItem == termsListItem.isLastItem;
    }

    public int hashCode() {
        // Computed as (text hash * 31 + type hash) * 31 + 1 for the last item. A null type hashes
        // as 0.
        int hashCode = ((this.type == null ? 0 : this.type.hashCode()) + (this.text.hashCode() * 31)) * 31;
        return hashCode + (this.isLastItem ? 1 : 0);
    }

    @Override
    public boolean isSameContent(Entry other) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        // Only type decides sameness, so two rows of one type with different text count as the
        // same content.
        return (other instanceof TermsListItem) && this.type == ((TermsListItem) other).type;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TermsListItem(text=");
        sb.append(this.text);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", isLastItem=");
        return sb.append(this.isLastItem).append(')').toString();
    }
}
