/*
 * Orders PaymentOptionItem entries by name using Kotlin's compareValues, which puts a null name
 * before any non-null one.
 */
package app.report.export;

import java.util.Comparator;

import app.report.files.PaymentOptionItem;

import kotlin.comparisons.ComparisonsKt;

public final class JobsiteNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((PaymentOptionItem) a).name, ((PaymentOptionItem) b).name);
    }
}
