/*
 * No-argument action tied to a logistics fragment; each call forwards to the presenter's
 * onAddressClicked.
 */
package app.createorder.logistics;

import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContinueAction extends Lambda implements Function0 {

    public final CreateOrderLogisticsFragment fragment;

    public ContinueAction(CreateOrderLogisticsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Fetched at call time; the cast requires the fragment's presenter to be a
        // LogisticsPresenter.
        LogisticsPresenter presenter = (LogisticsPresenter) fragment.getPresenter();
        presenter.onAddressClicked();
        return Unit.INSTANCE;
    }
}
