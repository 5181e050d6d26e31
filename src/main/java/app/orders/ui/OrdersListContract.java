package app.orders.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.ViewBinder;
import app.order.list.OrderListItem2;

/**
 * Presenter side of the orders list: it binds list items and receives swipe-to-refresh callbacks.
 */
public interface OrdersListContract extends ViewBinder<OrderListItem2>,
		SwipeRefreshLayout.OnRefreshListener{
	void onListRefresh();

	void hideLoading();
}
