/*
 * Hosts the current-orders screen and reacts to the intents that open it. On creation and on every
 * new intent, a spotlight id extra is applied as a filter on the OrdersView model; if the user
 * came from the spotlight screen without such an id, a snackbar says the spotlight has expired.
 * Because ArchiveOrdersFragment opens this activity with FLAG_ACTIVITY_SINGLE_TOP, reaching it
 * again can arrive through onNewIntent, which runs the same handling. Cancelling a selection logs
 * an event and goes back, and view lookups by id are cached.
 */
package com.eltara.k.customer.orders.ui.current;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.BaseActivity;

import analytics.AnalyticsTracker;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.orders.ui.OrdersView;
import app.orders.ui.SimpleFragmentActivity;

public final class CurrentOrdersActivity extends SimpleFragmentActivity {
    /**
     * Must be assigned before an intent carrying a spotlight id arrives, or handleIntent throws.
     */
    public OrdersView model;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public final void handleIntent(Intent intent) {
        String stringExtra;
        Unit unit;
        // unit stays null when the intent is null or has no spotlight id and becomes non-null only
        // once a filter has been applied. Example: an intent with the id "abc" calls
        // applyFilter("abc", true) and no snackbar follows.
        if (intent == null || (stringExtra = intent.getStringExtra("KEY_SELECTED_SPOTLIGHT_ID")) == null) {
            unit = null;
        } else {
            OrdersView model = this.model;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            model.applyFilter(stringExtra, true);
            unit = Unit.INSTANCE;
        }
        // No spotlight id came along although the user arrived from a spotlight: it has expired.
        if (unit == null && intent != null && intent.getBooleanExtra("KEY_COMING_FROM_SPOTLIGHT_ACTIVITY", false)) {
            String string = getString(com.eltara.k.customer.R.string.kMCapp_spotlightCard_snackbar_expired);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.kMCap…ghtCard_snackbar_expired)");
            // The callback passed last does nothing beyond returning Unit.
            showSnackbar(string, false, null, () -> kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Handles the launching intent once; intents that arrive later are handled in onNewIntent.
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The same filter and snackbar rules apply to an intent delivered to the instance that
        // already exists.
        handleIntent(intent);
    }

    @Override
    public void onSelectionCancelled() {
        // Logs before navigating back, as ArchiveOrdersActivity does with its own event name.
        AnalyticsTracker.trackEvent$default(getCustomerAnalyticsService(), "orders_calendar_date_selected", null, null, null, null, 30);
        onBackPressed();
    }

    @Override
    public void showInitialFragment() {
        showBaseFragment(new CurrentOrdersFragment());
    }

    @Override
    public ConstraintLayout getRootLayout() {
        return null;
    }

    @Override
    public View findCachedView(int i) {
        // The first successful lookup for an id is stored; ids with no view are looked up again
        // each time.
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
