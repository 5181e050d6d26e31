/*
 * Orders LegalDocument objects by their version strings using Kotlin's compareValues, which sorts
 * a null version before any non-null one.
 */
package app.legal;

import app.jobsite.LegalDocument;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class LegalAgreementComparator<T> implements Comparator
{
    @Override
    public final int compare(Object t1, Object t2)
    {
        return ComparisonsKt.compareValues(((LegalDocument) t1).version, ((LegalDocument) t2).version);
    }
}
