/*
 * Holds the text of a header row in the jobsite list. equals and hashCode use only that text, and
 * isContentSame gives the same answer when compared with another header, so two headers with equal
 * text count as the same content.
 */
package app.jobsite.view;

import adapters.Diffable;
import adapters.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableItemsHeader implements ListItem {
    public final String text;

    public SelectableItemsHeader(String str) {
        // Rejecting a null text here is what lets hashCode call text.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectableItemsHeader)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((SelectableItemsHeader) obj).text);
    }

    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // Any non-header Diffable returns false, even if it carries equal text.
        return (diffable instanceof SelectableItemsHeader) && Intrinsics.areEqual(((SelectableItemsHeader) diffable).text, this.text);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SelectableItemsHeader(text=");
        builder.append(this.text);
        builder.append(')');
        return builder.toString();
    }
}
