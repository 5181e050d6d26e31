/*
 * Builds a no-argument callback for the cancel option of the order options bottom sheet. When
 * invoked, it fetches the fragment's presenter, records a "cancel_order" analytics event, hands
 * the cancel to the presenter's action handler, and then dismisses the sheet. It casts the
 * presenter to OrderOptionsPresenter and the presenter's view to the sheet fragment, so both must
 * hold those types.
 */
package app.orders.options;

import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import analytics.AnalyticsTracker;

public final class CancelOrderAction extends Lambda implements Function0 {

    public final OrderOptionsBottomSheetDialogFragment fragment;

    @Override
    public final Object invoke() {
        OrderOptionsContract orderOptionsContract = this.fragment.getPresenter();
        OrderOptionsPresenter presenter = (OrderOptionsPresenter) orderOptionsContract;

        AnalyticsTracker analyticsTracker = presenter.analytics;
        AnalyticsTracker.track$default(
            analyticsTracker,
            "cancel_order",
            null,
            null,
            null,
            null,
            30);

        // The event is tracked before the handler runs, and the sheet is dismissed only after the
        // handler returns.
        presenter.actions.onCancelOrder();
        ((OrderOptionsBottomSheetDialogFragment) presenter.view).dismiss();
        return Unit.INSTANCE;
    }

    public CancelOrderAction(OrderOptionsBottomSheetDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
