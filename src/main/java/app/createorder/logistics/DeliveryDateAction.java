package app.createorder.logistics;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;

public final class DeliveryDateAction extends ou.j_2 implements nu.a_2 {

    public final CreateOrderLogisticsFragment fragment;

    public DeliveryDateAction(CreateOrderLogisticsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Sets the delivery date hint, then opens the calendar through the edit or create action.
     * IS_EDIT_LOGISTICS passes the same edit-mode flag along.
     */
    @Override
    public Object d() {
        LogisticsPresenter presenter = (LogisticsPresenter) fragment.getPresenter();
        presenter.createOrderModel().setHint(presenter.strings.getString(R.string.kMCapp_deliveryDate_appBar_title));
        final int destinationId = presenter.isEditMode() ? R.id.action_editLogisticsFragment_to_calendarFragment : R.id.action_createLogisticsFragment_to_calendarFragment;
        ((CreateOrderLogisticsFragment) presenter.view).getNavController().g(
                destinationId,
                qi.a_2.d(new cu.g_2[]{
                        new cu.g_2<>("IS_EDIT_LOGISTICS", presenter.isEditMode())
                })
        );
        return cu.n_2.a;
    }
}
