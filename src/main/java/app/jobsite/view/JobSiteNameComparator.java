package app.jobsite.view;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.comparisons.ComparisonsKt;

import site.model.Site2;

import java.util.Comparator;

/**
 * Orders sites by their names after normalizeAscii. Every element must be a Site2, or the cast
 * fails.
 */
public final class JobSiteNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object other) {
        return ComparisonsKt.compareValues(ExtensionKt.normalizeAscii(((Site2) t).name), ExtensionKt.normalizeAscii(((Site2) other).name));
    }
}
