/*
 * Runnable that starts CreateOrderActivity from the fragment's host activity and applies a
 * slide-in-from-bottom and fade-out transition. If the fragment has no activity, each step is
 * skipped.
 */
package app.orders.ui;

import android.app.Activity;
import android.content.Intent;

import com.eltara.k.customer.R;
import com.eltara.customer.orders.create.CreateOrderActivity;
import com.eltara.k.customer.orders.ui.OrdersFragment;

public final class OpenCreateOrderTask implements Runnable
{
	public final OrdersFragment fragment;

	@Override
	public final void run()
	{
		OrdersFragment ordersFragment = fragment;
		Activity activity = ordersFragment.getActivity();

		if(activity != null)
			activity.startActivity(new Intent(activity, CreateOrderActivity.class));

		Activity activity2 = ordersFragment.getActivity();

		// overridePendingTransition must follow startActivity directly to apply to that launch, so
		// these two steps keep this order.
		if(activity2 != null)
			activity2.overridePendingTransition(R.anim.slide_in_bottom_complete, R.anim.fade_out);

	}

	public OpenCreateOrderTask(OrdersFragment ordersFragment)
	{
		this.fragment = ordersFragment;
	}
}
