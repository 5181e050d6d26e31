/*
 * Menu callback for the current orders screen. It closes the drawer when that screen is already
 * the current activity. Otherwise it logs, tracks the tap and starts the screen through
 * startActivityFromMenu with SINGLE_TOP.
 */
package app.navigation.menu;

import android.content.Intent;

import com.eltara.k.customer.app.navigation.NavigationBaseActivity;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;

import java.util.Objects;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util2.AppLogger;

public final class OpenOrdersAction extends Lambda implements Function0 {
  public final NavigationBaseActivity activity;

  public OpenOrdersAction(NavigationBaseActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    NavigationBaseActivity activity = this.activity;
    Objects.requireNonNull(activity);
    // Being on CurrentOrdersActivity already makes the tap a drawer close, with no new launch.
    if (activity instanceof CurrentOrdersActivity) {
      activity.closeLeftDrawer(true);
    } else {
      AppLogger.debug("UI", "open orders via menu");
      AnalyticsTracker.trackEvent(activity.getCustomerAnalyticsService(), "menu_orders", null, null, null, null, 30);
      // SINGLE_TOP means a current orders screen already at the top of the task is reused instead
      // of duplicated.
      Intent intent = new Intent(activity, CurrentOrdersActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(this@NavigationBa\u2026FLAG_ACTIVITY_SINGLE_TOP)");
      activity.startActivityFromMenu(intent);
    }
    return Unit.INSTANCE;
  }
}
