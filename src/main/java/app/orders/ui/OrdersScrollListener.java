/*
 * On each scroll, finds the first and last visible rows of a linear list and takes each row's
 * title if it is a titled item. It passes the two titles to the presenter's view model as the
 * status message. Either title is null when the layout manager is not linear, the fragment has no
 * list adapter, or the row has no title. The fragment's presenter must be an OrdersPresenter.
 */
package app.orders.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.order.list.OrderListRow;
import app.order.list.OrderListTitledItem;
import com.eltara.k.customer.orders.ui.OrdersFragment;
import com.eltara.k.customer.orders.ui.list.OrderListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersScrollListener extends RecyclerView.OnScrollListener
{
	public final OrdersFragment fragment;

	public OrdersScrollListener(final OrdersFragment ordersFragment)
	{
		super();
		this.fragment = ordersFragment;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

		super.onScrolled(recyclerView, dx, dy);

		// Only a LinearLayoutManager is asked for visible positions; any other layout manager
		// leaves both titles null.
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		boolean isLinear = layoutManager instanceof LinearLayoutManager;
		String bottomLabel = null;

		LinearLayoutManager linearLayoutManager;
		if(isLinear)
			linearLayoutManager = (LinearLayoutManager) layoutManager;
		else
			linearLayoutManager = null;

		Number firstIndex;
		if(linearLayoutManager == null)
			firstIndex = null;
		else
			firstIndex = linearLayoutManager.findFirstVisibleItemPosition();

		// Title of the item at the top of the list
		String topLabel;
		if(firstIndex != null){
			int index = firstIndex.intValue();
			OrderListAdapter adapter = fragment.orderListAdapter;
			OrderListRow item;

			if(adapter == null)
				item = null;
			else
				item = adapter.getItemAt(index);

			OrderListTitledItem titledItem;
			if(item instanceof OrderListTitledItem)
				titledItem = (OrderListTitledItem) item;
			else
				titledItem = null;

			if(titledItem != null)
				topLabel = titledItem.getTitle();
			else
				topLabel = null;
		}else{
			topLabel = null;
		}

		// The layout manager is read again for the last position, with the same linear check.
		RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();

		LinearLayoutManager linearLayoutManager2;
		if(layoutManager2 instanceof LinearLayoutManager)
			linearLayoutManager2 = (LinearLayoutManager) layoutManager2;
		else
			linearLayoutManager2 = null;

		Number lastIndex;
		if(linearLayoutManager2 == null)
			lastIndex = null;
		else
			lastIndex = linearLayoutManager2.findLastVisibleItemPosition();

		// Title of the item at the bottom of the list; a position past the end falls back to the last item
		if(lastIndex != null){
			int index = lastIndex.intValue();
			OrderListAdapter adapter = fragment.orderListAdapter;
			OrderListRow item;

			if(adapter == null)
				item = null;
			else
			{
				Integer position = index;
				int positionValue = position.intValue();
				OrderListAdapter listAdapter = fragment.orderListAdapter;
				Intrinsics.checkNotNull(listAdapter);

				// A last position equal to the item count would be one past the end, so the row
				// before it is read instead: with 10 items, position 10 reads item 9.
				if(positionValue == listAdapter.getItemCount())
					position = null;

				item = adapter.getItemAt(position == null ? index - 1 : position.intValue());
			}

			OrderListTitledItem titledItem;
			if(item instanceof OrderListTitledItem)
				titledItem = (OrderListTitledItem) item;
			else
				titledItem = null;

			if(titledItem != null)
				bottomLabel = titledItem.getTitle();
		}

		// Both labels are sent on every scroll callback, including null ones.
		OrdersPresenter presenter = (OrdersPresenter) fragment.getPresenter();

		presenter.viewModel.showStatusMessage(topLabel, bottomLabel);
	}
}
