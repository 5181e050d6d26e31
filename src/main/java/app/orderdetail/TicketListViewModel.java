/*
 * Keeps a list of positioned items stable across data reloads, while subclasses load the items and
 * turn them into rows. buildRows merges items kept from earlier rounds into the fresh load and
 * hides removed positions. It then sorts by position and creates items for free positions up to a
 * cap. The three fields carry state between calls, so each call builds on the previous one.
 */
package app.orderdetail;

import androidx.lifecycle.ViewModel;

import app.ssd.CollectionUtilsKt;
import app.ticket.TicketListItem;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import app.orderdetail.TimeComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class TicketListViewModel<T extends PositionedItem> extends ViewModel {
    /**
     * Items created or kept by earlier calls, keyed by position. The map is always replaced by a
     * new one, never changed in place.
     */
    public Map<Integer, ? extends T> itemsByPosition = (Map) MapsKt.emptyMap();
    public List<? extends T> visibleItems = (List) EmptyList.INSTANCE;
    /**
     * Positions excluded from the visible list; filling a position takes it off this list.
     */
    public List<Integer> removedPositions = new ArrayList<>();

    public abstract T createItem(TicketData ticketData, int i);

    /**
     * Cap on the number of visible items when filling.
     */
    public abstract int getMaxItems();

    /**
     * Positions 0 up to this count minus one are always checked for filling.
     */
    public abstract int getPositionCount();

    public abstract List<T> loadItems(TicketData ticketData);

    /**
     * When true for a stored item, that item's map entry is dropped after this round's merge.
     */
    public abstract boolean shouldReplace(List<? extends T> list, T t);

    public abstract List<TicketListItem> toRows(TicketData ticketData, List<? extends T> list);

    public final List<TicketListItem> buildRows(TicketData ticketData) {
        List<T> loadItems = loadItems(ticketData);
        // Each stored item is merged with the loaded item at its position. The greater of the two
        // by time is kept.
        for (T positionedItem : this.itemsByPosition.values()) {
            T firstOrNull = CollectionsKt.firstOrNull(loadItems, new SamePositionPredicate(positionedItem));
            T positionedItem2 = (T) CollectionsKt.maxWithOrNull(CollectionUtilsKt.listOfNonNull(new PositionedItem[]{positionedItem, firstOrNull}), TimeComparator.INSTANCE);
            if (positionedItem2 == null) {
                positionedItem2 = positionedItem;
            }
            // A new map without that position is built instead of removing in place, because the
            // loop is still iterating the old map's values.
            if (shouldReplace(loadItems, positionedItem)) {
                Map<Integer, ? extends T> map = this.itemsByPosition;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj : map.entrySet()) {
                    if (true ^ (((Number) ((Map.Entry) obj).getKey()).intValue() == positionedItem.getPosition())) {
                        linkedHashMap.put(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
                    }
                }
                this.itemsByPosition = linkedHashMap;
            }
            loadItems = ExtensionKt.replaceMatching(loadItems, positionedItem2, new SamePositionPredicate(positionedItem2));
        }
        ArrayList arrayList = new ArrayList();
        Iterator<T> it = loadItems.iterator();
        while (it.hasNext()) {
            T next = it.next();
            if (!this.removedPositions.contains(Integer.valueOf((int) next.getPosition()))) {
                arrayList.add(next);
            }
        }
        this.visibleItems = CollectionsKt.sortedWith(arrayList, new PositionComparator());
        // The fill range ends at the larger of the last fixed position and the highest visible
        // position. With no positions and no items it is -1, and nothing is filled.
        int positionCount = getPositionCount() - 1;
        T lastItem = CollectionsKt.lastOrNull(this.visibleItems);
        int max = Math.max(positionCount, lastItem == null ? -1 : lastItem.getPosition());
        // Fill free positions with new items while there is room left.
        if (max >= 0) {
            int i3 = 0;
            while (true) {
                List<? extends T> list = this.visibleItems;
                boolean z = true;
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator<? extends T> it3 = list.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        } else if ((((int) it3.next().getPosition()) == i3 ? 1 : 0) != 0) {
                            z = false;
                            break;
                        }
                    }
                }
                // Example: position count 3, cap 3, only position 1 visible. Position 0 is filled,
                // 1 is taken and 2 is filled, giving 0, 1, 2. With a cap of 2, only position 0
                // would be filled.
                if (z && this.visibleItems.size() < getMaxItems()) {
                    // Boxed so the list removes the value, not the element at index i3.
                    this.removedPositions.remove(Integer.valueOf(i3));
                    T createItem = createItem(ticketData, i3);
                    Collection collection = this.visibleItems;
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it4 = collection.iterator();
                    while (it4.hasNext()) {
                        Object next2 = it4.next();
                        // Splits around the new item so the list stays sorted by position.
                        if ((((int) ((PositionedItem) next2).getPosition()) <= i3 ? 1 : 0) != 0) {
                            arrayList2.add(next2);
                        } else {
                            arrayList3.add(next2);
                        }
                    }
                    this.visibleItems = CollectionsKt.plus(CollectionsKt.plus(arrayList2, createItem), arrayList3);
                    Map<Integer, ? extends T> map2 = this.itemsByPosition;
                    Pair pair = new Pair(Integer.valueOf((int) createItem.getPosition()), createItem);
                    this.itemsByPosition = MapsKt.plus(map2, pair);
                }
                if (i3 == max) {
                    break;
                }
                i3++;
            }
        }
        return toRows(ticketData, this.visibleItems);
    }
}
