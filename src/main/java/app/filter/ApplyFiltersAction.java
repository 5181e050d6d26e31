/*
 * Runs when filters are applied. It records a "filters_applied" analytics event through the
 * activity's presenter, then launches ApplyFilterCoroutine for that presenter on the screen's
 * lifecycle scope, returning Unit as a no-argument Kotlin function.
 */
package app.filter;

import analytics.AnalyticsTracker;

import com.eltara.k.customer.filter.FilterActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ApplyFiltersAction extends Lambda implements Function0 {
    public final FilterActivity activity;

    public ApplyFiltersAction(FilterActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        FilterTabsPresenter presenter = (FilterTabsPresenter) this.activity.getPresenter();
        AnalyticsTracker.trackEvent(presenter.analytics, "filters_applied", null, null, null, null, 30);
        // The presenter's view is cast to FilterActivity, so the presenter must have been built
        // with that activity as its view.
        FilterActivity screen = (FilterActivity) presenter.view;
        Objects.requireNonNull(screen);
        // launchWhenStarted holds the coroutine back until the screen is at least started, so
        // applying filters never runs against a stopped screen.
        LifecycleOwnerKt.getLifecycleScope(screen).launchWhenStarted(new ApplyFilterCoroutine(presenter));
        return Unit.INSTANCE;
    }
}
