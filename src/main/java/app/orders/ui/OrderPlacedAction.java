package app.orders.ui;

import com.eltara.k.customer.orders.ui.OrdersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the new-order overlay has finished: the placed order has slid in, so the list model
 * clears the slide-in (and filter-reset) flags of the new order and the rows are rebuilt without
 * the animation.
 */
public final class OrderPlacedAction extends Lambda implements Function0 {
    public final OrdersFragment fragment;

    public OrderPlacedAction(OrdersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ((OrdersPresenter) this.fragment.getPresenter()).viewModel.showEmptyState();
        return Unit.INSTANCE;
    }
}
