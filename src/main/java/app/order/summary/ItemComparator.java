/*
 * Orders SortableItem elements by sortKey; compareValues puts null keys first, and any other
 * element type fails on the cast.
 */
package app.order.summary;

import kotlin.comparisons.ComparisonsKt;

import sorting.SortableItem;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator<T> {
  public final int compare(T first, T second) {
    return ComparisonsKt.compareValues(((SortableItem)first).sortKey, ((SortableItem)second).sortKey);
  }
}
