/*
 * Sorts by text with Kotlin compareValues, which puts null text before any non-null text;
 * arguments that are not SubBulletItem fail the cast.
 */
package app.orderdetail2;

import java.util.Comparator;

import app.orderdetails.SubBulletItem;

import kotlin.comparisons.ComparisonsKt;

// Orders sub-bullet items by their text.
public final class OrderItemComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((SubBulletItem) t1).text, ((SubBulletItem) t2).text);
    }
}
