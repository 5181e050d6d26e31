/*
 * Screen-state interface for the orders list, extending CalendarHost. Its void methods issue
 * one-off UI commands such as showing errors, order details or the empty state. Its observe
 * methods expose LiveData for refreshing, the paged order rows, emptiness, selected dates, the
 * pagination summary and messages. It also has accessors for the date range and the selected
 * dates.
 */
package app.orders.ui;

import androidx.lifecycle.LiveData;

import api.dto.OrderFilter;
import app.calendar.presenter.CalendarHost;
import app.order.create.NewOrderInformation;
import app.order.list.OrderListRow;
import app.orders.PaginationState;
import statistics.ResponseTimeStats;
import kotlin.Pair;
import network.ViewState;
import org.threeten.bp.LocalDate;

import java.util.Set;

public interface OrdersView extends CalendarHost{
	void applyFilter(String filter, boolean enable);

	void hideProgress();

	void onOrdersLoaded();

	void onRefreshRequested();

	void onOrderOpened();

	void showEmptyState();

	void showError(String msg);

	void showOrderDetails(OrderFilter filter);

	OrderFilter getSelectedOrder();

	void showCreateButton();

	void showStatusMessage(String topLabel, String bottomLabel);

	NewOrderInformation getOrderFilter();

	void scrollToTop();

	public abstract LiveData<ViewState<Boolean>> observeRefreshing();

	public abstract LiveData<androidx.paging.PagedList<OrderListRow>> observeOrders();

	public abstract LiveData<ViewState<Boolean>> observeEmpty();

	public abstract LiveData<ViewState<Set<LocalDate>>> observeSelection();

	/**
	 * Unlike the other observers, this returns MutableLiveData, so callers can both watch and set
	 * the selected order filter.
	 */
	public abstract androidx.lifecycle.MutableLiveData<OrderFilter> observeSelectedOrder();

	public abstract LiveData<PaginationState> observeSummary();

	public abstract LiveData<ViewState<ResponseTimeStats>> observeMessages();

	public abstract int getOrderCount();

	public abstract Pair<LocalDate, LocalDate> getDateRange();

	public abstract void setDateRange(final Pair<LocalDate, LocalDate> dates);

	public abstract void setSelectedOrders(final Set<LocalDate> dates);

	public abstract boolean isSelected(final LocalDate date);

	public abstract void setRefreshing(boolean enabled);

	public abstract void refreshStatistics();
}
