/*
 * Builds a no-argument callback for the details option of the order options sheet. When invoked,
 * it gets the fragment's presenter, forwards the choice to the presenter's action handler, and
 * dismisses the sheet. Unlike cancel and reschedule, it records no analytics event.
 */
package app.orders.options;

import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DetailsClickAction extends Lambda implements Function0 {

    public final OrderOptionsBottomSheetDialogFragment fragment;

    @Override
    public final Object invoke() {
        OrderOptionsContract orderOptionsContract = this.fragment.getPresenter();
        OrderOptionsPresenter presenter = (OrderOptionsPresenter) orderOptionsContract;
        // The presenter and its view are cast as in the other option callbacks.
        presenter.actions.onDetailsSelected();
        ((OrderOptionsBottomSheetDialogFragment) presenter.view).dismiss();
        return Unit.INSTANCE;
    }

    public DetailsClickAction(OrderOptionsBottomSheetDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
