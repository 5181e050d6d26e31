package app.orders.address;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.order.create.JobSiteSource;
import fs.AddressSource;

/**
 * Deferred supplier for the JobSiteSource; the source's get() runs only when d() is invoked.
 */
public final class JobSiteProviderLazy extends Lambda implements Function0<JobSiteSource> {
    public final AddressSource<JobSiteSource> lazyJobSiteProvider;

    public JobSiteProviderLazy(AddressSource<JobSiteSource> lazyJobSiteProvider) {
        super(0);
        this.lazyJobSiteProvider = lazyJobSiteProvider;
    }

    @Override // nu.Function0
    public JobSiteSource invoke() {
        return this.lazyJobSiteProvider.get();
    }
}
