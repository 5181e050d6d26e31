/*
 * Builds a list item from a byte result under the given parent.
 */
package app.model2;

import items.ItemParent;
import items.ListItem;

import results.ByteResult;

public class EntryItem extends ListItem {

    public EntryItem(ItemParent parent, ByteResult entry) {
        super(parent, entry, true);
    }
}
