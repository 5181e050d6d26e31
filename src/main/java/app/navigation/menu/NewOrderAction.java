/*
 * Menu callback that opens the order-creation screen when the activity allows writing orders,
 * logging and tracking the tap. Without permission it only logs a warning. In both cases the order
 * collection helper is told afterwards that the menu item was handled.
 */
package app.navigation.menu;

import android.content.Intent;

import com.eltara.k.customer.R;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;
import com.eltara.customer.orders.create.CreateOrderActivity;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util2.AppLogger;

public final class NewOrderAction extends Lambda implements Function0 {
  public final NavigationBaseActivity activity;

  public NewOrderAction(NavigationBaseActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    NavigationBaseActivity activity = this.activity;
    if (!activity.canWriteOrders()) {
      AppLogger.warn("UI", "User tried to open new order but doesn't have permission");
    } else {
      AppLogger.debug("UI", "new order via menu");
      AnalyticsTracker.trackEvent(activity.getCustomerAnalyticsService(), "menu_create_order", null, null, null, null, 30);
      activity.startActivity(new Intent(activity, CreateOrderActivity.class));
      // The new screen slides up while the menu screen fades out.
      activity.overridePendingTransition(R.anim.slide_in_up_complete, R.anim.fade_out);
    }
    // Runs after either branch, so a refused tap still counts as handled.
    this.activity.getOrderCollectionHelper().onMenuItemHandled();
    return Unit.INSTANCE;
  }
}
