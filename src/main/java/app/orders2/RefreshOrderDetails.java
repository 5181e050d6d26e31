/*
 * Zero-argument function object that calls onDetailsSelected on the activity it was built with and
 * returns Unit.
 */
package app.orders2;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Calls {@link OrderDetailsActivity#onDetailsSelected()} on the given activity.
 */
public final class RefreshOrderDetails extends Lambda implements Function0 {
   public final OrderDetailsActivity activity;

   public RefreshOrderDetails(OrderDetailsActivity activity) {
      // Arity 0 matches the Function0 contract.
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      this.activity.onDetailsSelected();
      return Unit.INSTANCE;
   }
}
