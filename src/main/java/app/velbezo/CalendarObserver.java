/*
 * Reacts to view states for the order calendar in two modes chosen by kind. Kind 0 follows the
 * selection load: loading and error hide the list, and success stores the loaded order set and
 * shows the list. When that set is empty, success also starts a kind 1 observer on the refresh
 * stream. Any other kind reads refresh results and shows a snackbar. VelbeZoPresenter creates the
 * kind 0 observer, and the kind 1 observer is created only here.
 */
package app.velbezo;

import android.view.View;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.customer.calendar.CalendarFragment;
import com.eltara.k.customer.orders.ui.calendar.VelbeZoFragment;

import java.util.Objects;
import java.util.Set;

import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;

import app.activity.StringProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarObserver implements Observer {
	/**
	 * 0 selects the selection handler, and every other value selects the refresh handler.
	 */
	public final int kind;
	public final VelbeZoPresenter presenter;

	@Override
	public final void onChanged(Object obj) {
		boolean z = true;
		switch (kind) {
			case 0:
				VelbeZoPresenter velbeZoPresenter = presenter;
				ViewState viewState = (ViewState) obj;
				Intrinsics.checkNotNullParameter(velbeZoPresenter, "this$0");
				// While loading, the list is hidden and the indicator is asked to show its retry
				// option.
				if (viewState instanceof LoadingState) {
					RecyclerView recyclerView = (RecyclerView) ((VelbeZoFragment) velbeZoPresenter.view).findCachedView(R.id.calendarRecyclerView);
					if (recyclerView != null) {
						recyclerView.setVisibility(View.GONE);
					}
					BackgroundLoadingIndicator backgroundLoadingIndicator = (BackgroundLoadingIndicator) ((VelbeZoFragment) velbeZoPresenter.view).findCachedView(R.id.loadingIndicator);
					if (backgroundLoadingIndicator != null) {
						backgroundLoadingIndicator.showRetryOption();
					}
				} else if (viewState instanceof SuccessResult) {
					// The result is cast to Set without a check, and the view model receives it
					// before the list is made visible.
					velbeZoPresenter.viewModel.setSelectedOrders((Set) ((SuccessResult) viewState).result);
					BackgroundLoadingIndicator backgroundLoadingIndicator2 = (BackgroundLoadingIndicator) ((VelbeZoFragment) velbeZoPresenter.view).findCachedView(R.id.loadingIndicator);
					if (backgroundLoadingIndicator2 != null) {
						backgroundLoadingIndicator2.hideProgressBar();
					}
					// Refresh results are watched only when the loaded selection is empty. Any
					// earlier refresh observer for this view lifecycle is replaced.
					if (((Set) ((SuccessResult) viewState).result).isEmpty()) {
						velbeZoPresenter.viewModel.observeRefreshing().removeObservers(((CalendarFragment) velbeZoPresenter.view).getViewLifecycleOwnerSafe());
						velbeZoPresenter.viewModel.observeRefreshing().observe(((CalendarFragment) velbeZoPresenter.view).getViewLifecycleOwnerSafe(), new CalendarObserver(velbeZoPresenter, 1));
					}
					RecyclerView recyclerView2 = (RecyclerView) ((VelbeZoFragment) velbeZoPresenter.view).findCachedView(R.id.calendarRecyclerView);
					if (recyclerView2 != null) {
						recyclerView2.setVisibility(View.VISIBLE);
					}
				} else if (viewState instanceof ErrorState) {
					RecyclerView recyclerView3 = (RecyclerView) ((VelbeZoFragment) velbeZoPresenter.view).findCachedView(R.id.calendarRecyclerView);
					if (recyclerView3 != null) {
						recyclerView3.setVisibility(View.GONE);
					}
					// Both error paths hand the indicator a refresh task: online passes kind 1 and
					// true, offline passes kind 0 and false. The indicator must exist here, or
					// requireNonNull throws.
					if (velbeZoPresenter.networkHelper.isOnline()) {
						VelbeZoFragment velbeZoFragment = (VelbeZoFragment) velbeZoPresenter.view;
						BackgroundLoadingIndicator backgroundLoadingIndicator3 = (BackgroundLoadingIndicator) velbeZoFragment.findCachedView(R.id.loadingIndicator);
						CalendarRefreshTask calendarRefreshTask = new CalendarRefreshTask(velbeZoFragment, 1);
						Objects.requireNonNull(backgroundLoadingIndicator3);
						backgroundLoadingIndicator3.showErrorState(calendarRefreshTask, true);
						return;
					}
					VelbeZoFragment velbeZoFragment2 = (VelbeZoFragment) velbeZoPresenter.view;
					BackgroundLoadingIndicator backgroundLoadingIndicator4 = (BackgroundLoadingIndicator) velbeZoFragment2.findCachedView(R.id.loadingIndicator);
					CalendarRefreshTask calendarRefreshTask2 = new CalendarRefreshTask(velbeZoFragment2, 0);
					Objects.requireNonNull(backgroundLoadingIndicator4);
					backgroundLoadingIndicator4.showErrorState(calendarRefreshTask2, false);
					return;
				} else {
					return;
				}
				return;
			default:
				VelbeZoPresenter velbeZoPresenter2 = presenter;
				ViewState viewState2 = (ViewState) obj;
				Intrinsics.checkNotNullParameter(velbeZoPresenter2, "this$0");
				// Only a successful refresh is reported; null, loading and error states do
				// nothing.
				if (viewState2 == null || !(viewState2 instanceof SuccessResult)) {
					z = false;
				}
				if (z) {
					// TRUE shows the order-count string; any other success value, including FALSE
					// or null, shows the no-orders text.
					if (Intrinsics.areEqual(viewState2.getValue(), Boolean.TRUE)) {
						VelbeZoView velbeZoView = velbeZoPresenter2.view;
						StringProvider stringProvider = velbeZoPresenter2.strings;
						((VelbeZoFragment) velbeZoView).showSnackbar(stringProvider.getString(velbeZoPresenter2.viewModel.getOrderCount()));
						return;
					}
					VelbeZoView velbeZoView2 = velbeZoPresenter2.view;
					StringProvider stringProvider2 = velbeZoPresenter2.strings;
					((VelbeZoFragment) velbeZoView2).showSnackbar(stringProvider2.getString(R.string.kMCapp_visibleJalbevel_text_noOrders));
					return;
				}
				return;
		}
	}

	public CalendarObserver(VelbeZoPresenter velbeZoPresenter, int i) {
		this.kind = i;
		this.presenter = velbeZoPresenter;
	}
}
