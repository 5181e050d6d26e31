/*
 * Adapts a dagger.Lazy of JobSiteSource to a Kotlin Function0, so LazyKt.lazy calls it once on
 * first access; super(0) declares an arity of zero.
 */
package app.orders.address;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.order.create.JobSiteSource;
import dagger.Lazy;

public final class JobSiteProviderLazy extends Lambda<JobSiteSource> implements Function0<JobSiteSource> {
    public final Lazy<JobSiteSource> lazyJobSiteProvider;

    public JobSiteProviderLazy(Lazy<JobSiteSource> lazyJobSiteProvider) {
        super(0);
        this.lazyJobSiteProvider = lazyJobSiteProvider;
    }

    @Override // Function0
    public JobSiteSource invoke() {
        return this.lazyJobSiteProvider.get();
    }
}
