/*
 * Orders WaterAddition items by ascending position; WaterOrderDetailProvider uses it to sort its
 * read-only list.
 */
package app.orderdetail;

import app.model3.WaterAddition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AmountComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((WaterAddition) obj).position, ((WaterAddition) obj2).position);
    }
}
