/*
 * Runnable that turns off the orders presenter's refreshing state through its view model. The
 * variant given at construction selects a switch branch, but every value ends in the same call, so
 * any int is accepted.
 */
package app.orders.ui;

import com.eltara.k.customer.orders.ui.OrdersFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StopRefreshTask implements Runnable
{
	public final int variant;
	public final OrdersFragment fragment;

	@Override
	public final void run()
	{
		// Both variants stop the refresh indicator
		switch(this.variant)
		{
			case 0:
				OrdersFragment ordersFragment = fragment;
				int initialIndex = OrdersFragment.$stable;

				Intrinsics.checkNotNullParameter(ordersFragment, "this$0");

				// The fragment's presenter must be an OrdersPresenter, or this cast throws
				// ClassCastException.
				OrdersPresenter presenter = (OrdersPresenter) ordersFragment.getPresenter();
				presenter.viewModel.setRefreshing(false);
				return;
			default:
				OrdersFragment ordersFragment1 = fragment;
				initialIndex = OrdersFragment.$stable;
				Intrinsics.checkNotNullParameter(ordersFragment1, "this$0");

				OrdersPresenter presenter1 = (OrdersPresenter) ordersFragment1.getPresenter();
				presenter1.viewModel.setRefreshing(false);
				return;
		}
	}

	public StopRefreshTask(OrdersFragment fragment, int variant)
	{
		this.variant = variant;
		this.fragment = fragment;
	}
}
