/*
 * Orders Android Location fixes by accuracy radius, ascending, so the smallest radius, the most
 * precise fix, sorts first.
 */
package app.orders.address;

import android.location.Location;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LocationAccuracyComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Location) first).getAccuracy(), ((Location) second).getAccuracy());
    }
}
