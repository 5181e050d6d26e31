/*
 * Holds the data of a filter list's selected row as an immutable value that compares by value, so
 * list diffing can tell when the row's content changed.
 */
package app.jobsite.view;

import java.util.List;

import adapters.Diffable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "selected" row at the top of a filter list: the chips of the selected entries, the
 * sub-header text, the select/deselect-all link text, and the string resource used for the chip
 * that stands for additional selected entries.
 */
public final class SelectedItems implements Diffable {
    public final List<ChipItem> chips;
    public final String subHeader;
    public final String linkText;
    /**
     * String resource that SelectedItemsBinder formats with the count of hidden chips.
     */
    public final int additionalItemsTextRes;

    /**
     * The checks throw when chips, subHeader or linkText is null, so hashCode can call their
     * hashCode without null checks.
     */
    public SelectedItems(List<ChipItem> chips, String subHeader, String linkText, int additionalItemsTextRes) {
        Intrinsics.checkNotNullParameter(chips, "chips");
        Intrinsics.checkNotNullParameter(subHeader, "subHeader");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        this.chips = chips;
        this.subHeader = subHeader;
        this.linkText = linkText;
        this.additionalItemsTextRes = additionalItemsTextRes;
    }

    /**
     * The content counts as the same only when all four fields are equal.
     */
    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        return equals(diffable);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedItems)) {
            return false;
        }
        SelectedItems other = (SelectedItems) obj;
        return Intrinsics.areEqual(this.chips, other.chips)
                && Intrinsics.areEqual(this.subHeader, other.subHeader)
                && Intrinsics.areEqual(this.linkText, other.linkText)
                && this.additionalItemsTextRes == other.additionalItemsTextRes;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, using the factor 31. For example, equal
        // chips and texts with resource ids 1 and 2 give hashes that differ by one.
        int result = this.chips.hashCode();
        result = result * 31 + this.subHeader.hashCode();
        result = result * 31 + this.linkText.hashCode();
        return result * 31 + this.additionalItemsTextRes;
    }

    @Override
    public String toString() {
        return "SelectedItems(chips=" + this.chips + ", subHeader=" + this.subHeader + ", linkText="
                + this.linkText + ", additionalItemsTextRes=" + this.additionalItemsTextRes + ')';
    }
}
