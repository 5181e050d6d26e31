/*
 * Supplies the order id string from the order details activity's launch intent, fetching the
 * activity from the injected provider on each get call.
 */
package app.orders2;

import javax.inject.Provider;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the order id passed to the order details activity as "EXTRA_ORDER_ID".
 */
public final class OrderIdProvider implements Provider {
   public final Provider<OrderDetailsActivity> activityProvider;

   public OrderIdProvider(Provider<OrderDetailsActivity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   @Override
   public Object get() {
      OrderDetailsActivity activity = (OrderDetailsActivity)activityProvider.get();
      Intrinsics.checkNotNullParameter(activity, "activity");
      String orderId = activity.getIntent().getStringExtra("EXTRA_ORDER_ID");
      // Throws when the intent has no order id extra, so callers never receive null.
      Intrinsics.checkNotNull(orderId);
      return orderId;
   }
}
