/*
 * Meets the calendar view contract by forwarding calls to a shared CalendarPresenter. It also
 * holds the network monitor, strings, view and orders view model that CalendarObserver reads
 * through its fields. Apart from forwarding, clearSelection also starts watching the selection
 * stream.
 */
package app.velbezo;

import android.view.View;

import app.calendar.items.CalendarItem;
import app.calendar.presenter.CalendarPresenter;
import app.calendar.presenter.CalendarView;
import app.orders.ui.OrdersView;

import app.activity.StringProvider;

import com.eltara.customer.calendar.CalendarFragment;

import network.NetworkStateMonitor;

import kotlin.jvm.internal.Intrinsics;

public final class VelbeZoPresenter implements CalendarView {
	public final CalendarPresenter basePresenter;
	public final NetworkStateMonitor networkHelper;
	public final StringProvider strings;
	public final VelbeZoView view;
	public final OrdersView viewModel;

	@Override
	public boolean canLoadMore() {
		return this.basePresenter.canLoadMore();
	}

	@Override
	public void clearSelection() {
		this.basePresenter.clearSelection();
		// Registers a new kind 0 observer on each call, tied to the fragment's view lifecycle
		// owner, so later selection states drive the list, the indicator and the view model.
		this.viewModel.observeSelection().observe(((CalendarFragment) this.view).getViewLifecycleOwnerSafe(), new CalendarObserver(this, 0));
	}

	@Override
	public void bindViews(CalendarItem obj, View[] viewArr) {
		CalendarItem calendarItem = (CalendarItem) obj;
		Intrinsics.checkNotNullParameter(calendarItem, "item");
		Intrinsics.checkNotNullParameter(viewArr, "sharedTransitionViews");
		this.basePresenter.bindViews(calendarItem, viewArr);
	}

	@Override
	public void scrollToSelected() {
		// Goes straight to the base presenter's calendar listener and reports the selection as
		// confirmed.
		this.basePresenter.calendarListener.onSelectionConfirmed();
	}

	public VelbeZoPresenter(NetworkStateMonitor networkStateMonitor, VelbeZoView velbeZoView, OrdersView ordersView, CalendarPresenter calendarPresenter, StringProvider stringProvider) {
		// Only the monitor, view and strings are checked here; the view model and base presenter
		// are stored unchecked, so a null one would fail only when first used.
		Intrinsics.checkNotNullParameter(networkStateMonitor, "networkStateHelper");
		Intrinsics.checkNotNullParameter(velbeZoView, "view");
		Intrinsics.checkNotNullParameter(stringProvider, "strings");
		this.networkHelper = networkStateMonitor;
		this.view = velbeZoView;
		this.viewModel = ordersView;
		this.basePresenter = calendarPresenter;
		this.strings = stringProvider;
	}
}
