/*
 * No-argument Kotlin function that reports how many rows the fragment's binding adapter holds,
 * boxed as an Integer. It reports 0 while that adapter is null.
 */
package app.orders.ui;

import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.orders.ui.OrdersFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderCountAction extends Lambda implements Function0
{
	public final OrdersFragment fragment;

	public OrderCountAction(final OrdersFragment ordersFragment)
	{
		super(0);
		this.fragment = ordersFragment;
	}

	public Object invoke()
	{
		CommonBindingListAdapter adapter = fragment.bindingAdapter;
		int itemCount = adapter == null?0: adapter.getItemCount();
		return Integer.valueOf(itemCount);
	}
}
