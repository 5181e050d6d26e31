/*
 * Orders MixProperty values by their enum ordinals, so for example ordinal 0 sorts before ordinal
 * 2.
 */
package galrabex;

import app.search4.MixProperty;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class GalraBexCategoryComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((MixProperty) obj).ordinal(), ((MixProperty) obj2).ordinal());
    }
}
