/*
 * Kotlin no-argument function that resolves a Dagger Lazy of JobSiteSource; the presenter's Kotlin
 * lazy calls it once, on the first getJobSiteProvider.
 */
package app.addressmap;

import app.order.create.JobSiteSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import dagger.Lazy;

public final class JobSiteProviderSupplier extends Lambda<JobSiteSource> implements Function0<JobSiteSource> {
    public final Lazy<JobSiteSource> source;

    public JobSiteProviderSupplier(Lazy<JobSiteSource> addressSource) {
        super(0);
        this.source = addressSource;
    }

    @Override
    public JobSiteSource invoke() {
        return this.source.get();
    }
}
