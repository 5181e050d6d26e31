/*
 * Presenter contract for the orders list that binds list rows, handles swipe-to-refresh, and adds
 * list-refresh and hide-loading callbacks.
 */
package app.orders.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.ViewBinder;
import app.order.list.OrderListRow;

public interface OrdersListContract extends ViewBinder<OrderListRow>,
		SwipeRefreshLayout.OnRefreshListener{
	void onListRefresh();

	void hideLoading();
}
