package app.createorder.logistics;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;

public final class JobSiteChooserAction extends ou.j_2 implements nu.a_2 {

    public final CreateOrderLogisticsFragment fragment;

    public JobSiteChooserAction(CreateOrderLogisticsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object d() {
        LogisticsPresenter presenter = ((LogisticsPresenter) fragment.getPresenter());
        presenter.createOrderModel().setHint(presenter.strings.getString(R.string.kMCapp_orderForJobsite_appBar_title));
        int action;
        if (presenter.isEditMode()) {
            action = R.id.action_editLogisticsFragment_to_editLogisticsJobSiteChooserFragment;
        } else {
            action = R.id.action_createLogisticsFragment_to_createNewOrderJobSiteChooserFragment;
        }
        ((CreateOrderLogisticsFragment) presenter.view).getNavController().g(action, qi.a_2.d(new cu.g_2[]{
                new cu.g_2<>("IS_EDIT_LOGISTICS", presenter.isEditMode())
        }));
        return cu.n_2.a;
    }
}
