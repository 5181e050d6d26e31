/*
 * Orders ChipItems by their text after passing both texts through ExtensionKt.normalizeAscii. The
 * result comes from compareValues, and any argument that is not a ChipItem fails the cast.
 */
package app.jobsite.view;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ChipItemTextComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object other) {
        return ComparisonsKt.compareValues(ExtensionKt.normalizeAscii(((ChipItem) t).text), ExtensionKt.normalizeAscii(((ChipItem) other).text));
    }
}
