/*
 * Builds a no-argument callback for the reschedule option of the order options sheet. When
 * invoked, it gets the fragment's presenter and records a "reschedule_oder" analytics event. It
 * then passes the request to the presenter's action handler and dismisses the sheet. Like the
 * other option callbacks, it depends on the presenter being an OrderOptionsPresenter whose view is
 * the sheet fragment.
 */
package app.orders.options;

import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import analytics.AnalyticsTracker;

public final class RescheduleOrderAction extends Lambda implements Function0 {

    public final OrderOptionsBottomSheetDialogFragment fragment;

    @Override
    public final Object invoke() {
        OrderOptionsContract orderOptionsContract = this.fragment.getPresenter();
        OrderOptionsPresenter presenter = (OrderOptionsPresenter) orderOptionsContract;

        AnalyticsTracker analyticsTracker = presenter.analytics;
        // The event name is sent exactly as spelled here.
        AnalyticsTracker.track$default(
            analyticsTracker,
            "reschedule_oder",
            null,
            null,
            null,
            null,
            30);

        presenter.actions.onRescheduleOrder();
        ((OrderOptionsBottomSheetDialogFragment) presenter.view).dismiss();
        return Unit.INSTANCE;
    }

    public RescheduleOrderAction(OrderOptionsBottomSheetDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
