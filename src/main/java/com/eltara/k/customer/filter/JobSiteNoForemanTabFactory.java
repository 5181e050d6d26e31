/*
 * Shared no-argument function that creates a new JobSiteFragment on every invoke; FilterActivity
 * uses it for the JOB_SITE tab when not all profiles are selected.
 */
package com.eltara.k.customer.filter;

import com.eltara.k.customer.filter.site.JobSiteFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class JobSiteNoForemanTabFactory extends Lambda implements Function0 {
    public static final JobSiteNoForemanTabFactory INSTANCE = new JobSiteNoForemanTabFactory();

    public JobSiteNoForemanTabFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new JobSiteFragment();
    }
}
