/*
 * Shared no-argument function returning a new JobSiteFragment per invoke, serving as the JOB_SITE
 * tab factory when all profiles are selected.
 */
package com.eltara.k.customer.filter;

import com.eltara.k.customer.filter.site.JobSiteFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class JobSiteTabFactory extends Lambda implements Function0 {
    public static final JobSiteTabFactory INSTANCE = new JobSiteTabFactory();

    public JobSiteTabFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new JobSiteFragment();
    }
}
