package app.orders2;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;

import cu.Unit;

import nu.Function0;

import ou.Lambda;

/**
 * Calls {@link OrderDetailsActivity#onDetailsSelected()} on the given activity.
 */
public final class RefreshOrderDetails extends Lambda implements Function0 {
   public final OrderDetailsActivity activity;

   public RefreshOrderDetails(OrderDetailsActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object d() {
      // Each invocation calls onDetailsSelected on the captured activity, even after that activity
      // has been destroyed.
      this.activity.onDetailsSelected();
      return Unit.a;
   }
}
