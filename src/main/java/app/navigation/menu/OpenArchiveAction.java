/*
 * Menu callback for the archived orders screen. Three cases are checked in order: already on the
 * archive closes the drawer, missing read permission only logs a warning, and otherwise the tap is
 * logged, tracked and the screen started. The order collection helper is notified after every
 * case.
 */
package app.navigation.menu;

import android.content.Intent;

import com.eltara.k.customer.app.navigation.NavigationBaseActivity;
import com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity;

import java.util.Objects;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util2.AppLogger;

public final class OpenArchiveAction extends Lambda implements Function0 {
  public final NavigationBaseActivity activity;

  public OpenArchiveAction(NavigationBaseActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    NavigationBaseActivity activity = this.activity;
    Objects.requireNonNull(activity);
    if (activity instanceof ArchiveOrdersActivity) {
      activity.closeLeftDrawer(true);
    } else if (!activity.canReadArchive()) {
      AppLogger.warn("UI", "User tried to open archive but doesn't have permission");
    } else {
      AppLogger.debug("UI", "open archive via menu");
      AnalyticsTracker.trackEvent(activity.getCustomerAnalyticsService(), "menu_archive", null, null, null, null, 30);
      // SINGLE_TOP reuses an archive screen already at the top of the task rather than stacking a
      // new one.
      Intent intent = new Intent(activity, ArchiveOrdersActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(this@NavigationBa\u2026FLAG_ACTIVITY_SINGLE_TOP)");
      activity.startActivityFromMenu(intent);
    }
    // Reached from all three branches, including the denied one.
    this.activity.getOrderCollectionHelper().onMenuItemHandled();
    return Unit.INSTANCE;
  }
}
