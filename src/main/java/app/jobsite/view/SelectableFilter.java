/*
 * Row model for one selectable job site in the filter list. SelectableFilterBuilder creates it
 * with selection, icon, badge and last-in-group state. isContentSame matches rows on id alone,
 * while equals and hashCode compare all eight fields. Two rows can therefore match in
 * isContentSame yet be unequal when their selection or badge differs.
 */
package app.jobsite.view;




import kotlin.jvm.internal.Intrinsics;

import adapters.Diffable;

public final class SelectableFilter implements Diffable {
    /**
     * Badge text. The builder fills it with String.valueOf of the count, so a site with no badge
     * still carries "0".
     */
    public final String badgeCounter;
    /**
     * True only for the final site within its company group.
     */
    public final boolean isLast;
    /**
     * The only mutable field. Changing it changes equals and hashCode for this row.
     */
    public boolean isSelected;
    public final int listItemIconRes;
    public final String name;
    /**
     * Set by the builder only for a positive count. The builder sets showDigitalBadge only for a
     * zero count, so it never sets both to true.
     */
    public final boolean showBadge;
    public final boolean showDigitalBadge;
    public final String id;

    /**
     * id and badgeCounter must be non-null. name may be null.
     */
    public SelectableFilter(String id, String name, boolean isSelected, int listItemIconRes, boolean showBadge, String badgeCounter, boolean showDigitalBadge, boolean isLast) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(badgeCounter, "badgeCounter");
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
        this.listItemIconRes = listItemIconRes;
        this.showBadge = showBadge;
        this.badgeCounter = badgeCounter;
        this.showDigitalBadge = showDigitalBadge;
        this.isLast = isLast;
    }

    /**
     * Returns true for any SelectableFilter with an equal id, regardless of its other fields.
     * Other Diffable types return false.
     */
    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        return (diffable instanceof SelectableFilter) && Intrinsics.areEqual(((SelectableFilter) diffable).id, this.id);
    }

    /**
     * Every field must match. Strings use null-tolerant areEqual, and primitives use !=.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectableFilter)) {
            return false;
        }
        SelectableFilter selectableFilter = (SelectableFilter) obj;
        if (!Intrinsics.areEqual(this.id, selectableFilter.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, selectableFilter.name)) {
            return false;
        }
        if (this.isSelected != selectableFilter.isSelected) {
            return false;
        }
        if (this.listItemIconRes != selectableFilter.listItemIconRes) {
            return false;
        }
        if (this.showBadge != selectableFilter.showBadge) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badgeCounter, selectableFilter.badgeCounter)) {
            return false;
        }
        if (this.showDigitalBadge != selectableFilter.showDigitalBadge) {
            return false;
        }
        if (this.isLast != selectableFilter.isLast) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id. A null name contributes 0, and each step multiplies by 31.
        int hashCode = this.id.hashCode() * 31;
        String str = this.name;
        int i2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        boolean z = this.isSelected;
        if (z) {
            z = true;
        }
        // Each boolean adds 1 when true and 0 when false. The icon resource id is added as is.
        int i3 = (((i2 + (z ? 1 : 0)) * 31) + this.listItemIconRes) * 31;
        boolean badge = this.showBadge;
        if (badge) {
            badge = true;
        }
        int a = (((i3 + (badge ? 1 : 0)) * 31) + this.badgeCounter.hashCode()) * 31;
        boolean digitalBadge = this.showDigitalBadge;
        if (digitalBadge) {
            digitalBadge = true;
        }
        int i4 = (a + (digitalBadge ? 1 : 0)) * 31;
        boolean last = this.isLast;
        return i4 + (last ? 1 : 0);
    }

    /**
     * Lists all eight fields in constructor order.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SelectableFilter(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", listItemIconRes=");
        builder.append(this.listItemIconRes);
        builder.append(", showBadge=");
        builder.append(this.showBadge);
        builder.append(", badgeCounter=");
        builder.append(this.badgeCounter);
        builder.append(", showDigitalBadge=");
        builder.append(this.showDigitalBadge);
        builder.append(", isLast=");
        return builder.append(this.isLast).append(')').toString();
    }
}
