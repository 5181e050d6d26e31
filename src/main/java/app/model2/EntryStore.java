/*
 * Holds an in-memory list of entries behind the component factory interface, with index access,
 * bulk adding, a count and clearing.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;

import components.ComponentFactory;

public class EntryStore extends ComponentFactory {

    public static volatile EntryStore instance;

    public List<entries.Entry> items;

    public EntryStore() {
        // Construction fails whenever the static instance field is already set.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance" +
                    " of this class");
        }

        items = new ArrayList<>();
    }

    @Override
    public entries.Entry getItem(int index) {
        return items.get(index);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public void addItems(List<entries.Entry> _items) {
        items.addAll(_items);
    }

    @Override
    public List<entries.Entry> getItems() {
        // Returns the live list, so changes made by callers affect the store.
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
