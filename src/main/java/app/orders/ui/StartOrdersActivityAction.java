package app.orders.ui;

import com.eltara.k.customer.orders.ui.OrdersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The "open other screen" link under an empty list: starts the other orders screen (archive from
 * the current list, current orders from the archive) with the intent the fragment builds.
 */
public final class StartOrdersActivityAction extends Lambda implements Function0 {
    public final OrdersFragment fragment;

    public StartOrdersActivityAction(OrdersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.startActivity(this.fragment.createIntent());
        return Unit.INSTANCE;
    }
}
