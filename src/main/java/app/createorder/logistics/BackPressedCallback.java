package app.createorder.logistics;

import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;

/**
 * Sends the back press on the logistics screen to the presenter's onCancelClicked.
 */
public final class BackPressedCallback extends ou.j_2 implements nu.l_2 {

    public final CreateOrderLogisticsFragment fragment;

    public BackPressedCallback(CreateOrderLogisticsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object p(Object obj) {
        androidx.activity.b_2 onBackPressedCallback = (androidx.activity.b_2) obj;
        xo.c_2.e(onBackPressedCallback, "$this$addCallback");
        LogisticsPresenter presenter = ((LogisticsPresenter) fragment.getPresenter());
        presenter.onCancelClicked();
        return cu.n_2.a;
    }
}
