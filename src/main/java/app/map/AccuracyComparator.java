/*
 * Orders android Location objects by ascending getAccuracy value, so a sort with it puts the fix
 * with the smallest accuracy radius first.
 */
package app.map;

import android.location.Location;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class AccuracyComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(Float.valueOf(((Location) t).getAccuracy()), Float.valueOf(((Location) t2).getAccuracy()));
    }
}
