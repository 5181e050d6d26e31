/*
 * Hosts the archived-orders screen: showInitialFragment places an ArchiveOrdersFragment,
 * cancelling a selection logs an analytics event and then navigates back, and view lookups by id
 * go through a cache kept for the life of the activity.
 */
package com.eltara.k.customer.orders.ui.archive;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.AnalyticsTracker;

import java.util.LinkedHashMap;
import java.util.Map;

import app.orders.ui.SimpleFragmentActivity;

public final class ArchiveOrdersActivity extends SimpleFragmentActivity {
    /**
     * Maps view id to the view found for it; only non-null results are stored, so an id with no
     * view is searched again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onSelectionCancelled() {
        // The event is logged before onBackPressed, so it is recorded even if going back finishes
        // the activity.
        AnalyticsTracker.trackEvent$default(getCustomerAnalyticsService(), "archive_calendar_date_selected", null, null, null, null, 30);
        onBackPressed();
    }

    @Override
    public void showInitialFragment() {
        showBaseFragment(new ArchiveOrdersFragment());
    }

    @Override
    public ConstraintLayout getRootLayout() {
        return null;
    }

    @Override
    public View findCachedView(int i) {
        // A cached view is returned without a new lookup; the first successful findViewById for an
        // id fills the cache.
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
