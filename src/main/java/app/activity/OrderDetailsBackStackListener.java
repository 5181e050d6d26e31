/*
 * Redraws the order details screen whenever the fragment back stack changes, using the latest
 * order details held in the activity's view model. When that state holds no details, nothing is
 * redrawn.
 */
package app.activity;

import androidx.fragment.app.FragmentManager;

import app.orderdetail2.OrderDetailsUiObject;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;

import network.LiveDataResultKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back stack listener of the order details screen. (Taken out of the shared DelegatedCallback, where it was kind
 * 2.)
 */
public final class OrderDetailsBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final Object target;

    public OrderDetailsBackStackListener(OrderDetailsActivity target) {
        this.target = target;
    }

    @Override
    public final void onBackStackChanged() {
                OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) this.target;
                // Throws at once if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(orderDetailsActivity, "this$0");
                // getValueOrNull returns null when the state holds no details, and the screen is
                // then left unchanged.
                OrderDetailsUiObject orderDetails = LiveDataResultKt.getValueOrNull(orderDetailsActivity.getViewModel().orderDetailsState);
                if (orderDetails != null) {
                    orderDetailsActivity.showOrderDetails(orderDetails);
                }
    }
}
