/*
 * Orders sites by name through compareValues, which puts a null name before any non-null one.
 */
package app.jobsite.chooser;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import site.model.Site;

public final class SiteNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Site) a).name, ((Site) b).name);
    }
}
