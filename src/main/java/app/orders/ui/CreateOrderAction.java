/*
 * Handles a tap on create order as a no-argument Kotlin function. It first hides the progress
 * indicator. Without order write access it only logs a warning. Otherwise it logs the press,
 * records an analytics event and opens the create-order screen after a short delay. The fragment's
 * presenter must be an OrdersPresenter.
 */
package app.orders.ui;

import android.view.View;

import com.eltara.k.customer.orders.ui.OrdersFragment;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersFragment;

import app.util2.AppLogger;
import analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateOrderAction extends Lambda implements Function0
{

	public final OrdersFragment fragment;

	public CreateOrderAction(final OrdersFragment ordersFragment)
	{
		// Arity 0 matches Function0, whose invoke takes no arguments.
		super(0);
		this.fragment = ordersFragment;
	}

	@Override
	public Object invoke()
	{
		OrdersListContract contract = fragment.getPresenter();

		OrdersFragment f = fragment;
		boolean isCurrent = f instanceof CurrentOrdersFragment;

		final OrdersPresenter p = (OrdersPresenter) contract;
		p.viewModel.hideProgress();

		boolean canWriteOrder = p.hasOrderWriteAccess();
		if(!canWriteOrder)
		{
			AppLogger.logLine("UI", "User tried to create order without order_write permission", android.util.Log.WARN);
		}else
		{
			AppLogger.debug("UI", "New order pressed");
			String event;

			// A CurrentOrdersFragment reports the orders event, and every other OrdersFragment
			// reports the archive event.
			if(isCurrent)
				event = "orders_create_order";
			else
				event = "archive_create_order";

			AnalyticsTracker.trackEvent(p.orderUiMapper, event, null, null,
					null, null, 30);

			OrdersFragment f2 = (OrdersFragment) p.screen;

			View view = f2.getView();

			// If the screen has no view, nothing is posted. Otherwise the activity opens 300 ms
			// later on the view's thread, using the presenter's screen rather than this.fragment.
			if(view != null)
				view.postDelayed(new OpenCreateOrderTask(f2), 300L);

		}
		return Unit.INSTANCE;
	}
}
