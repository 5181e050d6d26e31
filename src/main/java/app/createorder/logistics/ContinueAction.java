package app.createorder.logistics;

import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;

/**
 * Click action that reads the presenter from the fragment on each call and forwards to
 * onAddressClicked.
 */
public final class ContinueAction extends ou.j_2 implements nu.a_2 {

    public final CreateOrderLogisticsFragment fragment;

    public ContinueAction(CreateOrderLogisticsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object d() {
        LogisticsPresenter presenter = (LogisticsPresenter) fragment.getPresenter();
        presenter.onAddressClicked();
        return cu.n_2.a;
    }
}
