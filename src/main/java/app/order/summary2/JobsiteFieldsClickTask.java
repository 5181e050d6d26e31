/*
 * Zero-argument Kotlin function object used as the click handler of the job-site fields row:
 * invoking it asks the stored binder to bind the stored item and returns Unit, and does nothing
 * else when the binder is null.
 */
package app.order.summary2;

import adapters.ViewBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JobsiteFieldsClickTask extends Lambda<Object> implements Function0<Object> {
    public final ViewBinder<JobsiteFieldsItem> binder;
    public final JobsiteFieldsItem item;

    public JobsiteFieldsClickTask(ViewBinder<JobsiteFieldsItem> viewBinder, JobsiteFieldsItem jobsiteFieldsItem) {
        super(0);
        this.binder = viewBinder;
        this.item = jobsiteFieldsItem;
    }

    @Override
    public Object invoke() {
        ViewBinder<JobsiteFieldsItem> viewBinder = this.binder;
        if (viewBinder != null) {
            viewBinder.bindViews(this.item);
        }
        return Unit.INSTANCE;
    }
}
