/*
 * Orders ChipItem objects by the normalizeAscii forms of their labels, using compareValues; each
 * argument is cast to ChipItem, so other types throw ClassCastException.
 */
package filter.chips;

import app.jobsite.view.ChipItem;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ChipLabelComparator<T>    implements Comparator<T>
{

    @Override
    public int compare(final T t, final T t2) {
        return ComparisonsKt.compareValues(ExtensionKt.normalizeAscii(((ChipItem)t).text), ExtensionKt.normalizeAscii(((ChipItem)t2).text));
    }
}
