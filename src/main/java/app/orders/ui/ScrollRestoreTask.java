/*
 * Runnable that scrolls the fragment's list to a position and offset captured at construction. It
 * then sets an OrderPlacedAction as the finish callback of the new-order overlay, if that overlay
 * exists.
 */
package app.orders.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.orders.ui.OrdersFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollRestoreTask implements Runnable
{
	public final OrdersFragment fragment;
	public final RecyclerView recyclerView;
	public final int scrollX;
	public final int scrollY;

	@Override
	public final void run()
	{
		OrdersFragment ordersFragment = this.fragment;
		RecyclerView recyclerView = this.recyclerView;
		int scrollX = this.scrollX;
		int scrollY = this.scrollY;

		int initialIndex = OrdersFragment.$stable;

		// The fragment and the list must not be null; a null one throws here, before any
		// scrolling.
		Intrinsics.checkNotNullParameter(ordersFragment, "this$0");
		Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");

		// The scroll happens even when there is no overlay; only the callback step depends on the
		// overlay.
		ordersFragment.scrollToPositionWithOffset(recyclerView, scrollX, scrollY);

		NewOrderOverlayView newOrderOverlay = ordersFragment.getNewOrderOverlay();

		if(newOrderOverlay != null)
		{
			newOrderOverlay.setDoOnFinish(new OrderPlacedAction(ordersFragment));
		}
	}

	public ScrollRestoreTask(OrdersFragment fragment, RecyclerView recyclerView, int scrollX, int scrollY)
	{
		this.fragment = fragment;
		this.recyclerView = recyclerView;
		this.scrollX = scrollX;
		this.scrollY = scrollY;
	}
}
