/*
 * Orders ProductListItem entries by their product's description.
 */
package app.solbeza;

import app.orders.request.Product2;
import app.orders.request.ProductListItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Product2 firstProduct = ((ProductListItem) first).product;
        String secondDescription = null;
        String firstDescription = firstProduct == null ? null : firstProduct.description;
        Product2 secondProduct = ((ProductListItem) second).product;
        if (secondProduct != null) {
            secondDescription = secondProduct.description;
        }
        // compareValues puts null before any string and compares strings in natural order, so an
        // item without a product or description sorts first.
        return ComparisonsKt.compareValues(firstDescription, secondDescription);
    }
}
