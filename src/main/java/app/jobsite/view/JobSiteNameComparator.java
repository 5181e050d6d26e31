/*
 * Orders Site objects by name after passing both names through ExtensionKt.normalizeAscii and
 * compareValues. Any argument that is not a Site fails the cast.
 */
package app.jobsite.view;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.comparisons.ComparisonsKt;

import site.model.Site;

import java.util.Comparator;

public final class JobSiteNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object other) {
        return ComparisonsKt.compareValues(ExtensionKt.normalizeAscii(((Site) t).name), ExtensionKt.normalizeAscii(((Site) other).name));
    }
}
