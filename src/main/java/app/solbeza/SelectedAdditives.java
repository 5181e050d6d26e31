/*
 * A list entry holding the selected product items, with equality, hash and text based on that
 * list.
 */
package app.solbeza;

import adapters.Entry;

import additive.ListItem;

import app.orders.request.ProductListItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entry consisting of ProductListItems.
 */
public final class SelectedAdditives implements ListItem {
    public final List<ProductListItem> list;

    public SelectedAdditives(List<ProductListItem> productListItems) {
        this.list = productListItems;

    }

    /**
     * Any other SelectedAdditives counts as the same content whatever its list, while equals also
     * compares the lists.
     */
    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof SelectedAdditives;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedAdditives)) {
            return false;
        }
        SelectedAdditives selectedAdditives = (SelectedAdditives) obj;
        return Intrinsics.areEqual(this.list, selectedAdditives.list);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if the list is null, because the constructor stores it
        // unchecked.
        return this.list.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SelectedAdditives(list=");
        builder.append(this.list);
        builder.append(')');
        return builder.toString();
    }
}
