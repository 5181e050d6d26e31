/*
 * List entry holding one line of text with bold and extra-bottom-padding flags, plus the view
 * holder that shows it. TicketListAdapter picks the layout from isBold, and the holder's bindItem
 * and updateItem both go through showItem, which writes the text and the bottom padding. equals
 * and hashCode compare all three fields, while isSameContent never reports a match.
 */
package app.ticket;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;
import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubTextListItem implements Entry {
    public final String text;
    public final boolean extraBottomPadding;
    public boolean isBold;

    public static final class SubTextViewHolder extends ListViewHolder {
        public SubTextViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        @Override
        public void bindItem(Entry entry, ViewBinder viewBinder) {
            SubTextListItem subTextListItem = (SubTextListItem) entry;
            Intrinsics.checkNotNullParameter(subTextListItem, "item");
            showItem(subTextListItem);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder viewBinder) {
            showItem((SubTextListItem) entry);
        }

        public void showItem(SubTextListItem item) {
            TextView textView;
            Intrinsics.checkNotNullParameter(item, "item");
            View view = this.itemView;
            // Only a root TextView is filled in; any other root view leaves the holder untouched.
            if (view instanceof TextView) {
                textView = (TextView) view;
            } else {
                textView = null;
            }
            if (textView != null) {
                // Bottom padding is set on every show, to paddingSmall or to 0, so a view reused
                // for an item without the flag loses padding an earlier item added; left, top and
                // right keep their current values.
                int dimensionPixelSize = item.extraBottomPadding ? textView.getResources().getDimensionPixelSize(R.dimen.paddingSmall) : 0;
                int paddingLeft = textView.getPaddingLeft();
                int paddingTop = textView.getPaddingTop();
                int paddingRight = textView.getPaddingRight();
                textView.setPadding(paddingLeft, paddingTop, paddingRight, dimensionPixelSize);
                textView.setText(item.text);
            }
        }
    }

    @Override
    public boolean isSameContent(Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "other");
        return false;
    }

    public SubTextListItem(String str, boolean z, boolean z2) {
        this.text = str;
        this.isBold = z;
        this.extraBottomPadding = z2;
    }

    // Set bits of defaults mark the flags that fall back to false
    public SubTextListItem(String str, boolean z, boolean z2, int defaults) {
        // Example: defaults = 6 sets bits 2 and 4, so (s, true, true, 6) yields isBold false and
        // extraBottomPadding false; defaults = 2 clears only isBold.
        this(str, (defaults & 2) != 0 ? false : z, (defaults & 4) != 0 ? false : z2);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SubTextListItem(text=");
        builder.append((Object) this.text);
        builder.append(", isBold=");
        builder.append(this.isBold);
        builder.append(", extraBottomPadding=");
        return builder.append(this.extraBottomPadding).append(')').toString();
    }

    public int hashCode() {
        // Example: text null, isBold true and extraBottomPadding false give (0 * 31 + 1) * 31 + 0
        // = 31.
        String str = this.text;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        boolean z = this.isBold;
        int i2 = 1;
        int i3 = z ? 1 : 0;
        int i5 = (hashCode + i3) * 31;
        boolean z2 = this.extraBottomPadding;
        if (!z2) {
            i2 = 0;
        }
        return i5 + i2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubTextListItem)) {
            return false;
        }
        SubTextListItem subTextListItem = (SubTextListItem) obj;
        return Intrinsics.areEqual(this.text, subTextListItem.text) && this.isBold == subTextListItem.isBold && this.extraBottomPadding == subTextListItem.extraBottomPadding;
    }
}
