package app.orders.address;

import android.location.Location;

import java.util.Comparator;

import fu.ComparatorUtil;

/**
 * Orders Location objects by their reported accuracy; both arguments must be Location.
 */
public final class LocationAccuracyComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparatorUtil.b(((Location) first).getAccuracy(), ((Location) second).getAccuracy());
    }
}
