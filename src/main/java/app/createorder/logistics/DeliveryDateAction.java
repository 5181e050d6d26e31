/*
 * Calendar entry point for the logistics screen. On each call it sets the app bar title on the
 * order model, then navigates from the current logistics screen to the calendar. The route depends
 * on whether the presenter is in edit mode.
 */
package app.createorder.logistics;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.core.os.BundleKt;

public final class DeliveryDateAction extends Lambda implements Function0 {

    public final CreateOrderLogisticsFragment fragment;

    public DeliveryDateAction(CreateOrderLogisticsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Sets the delivery date title, then opens the calendar through the edit or create action.
     * IS_EDIT_LOGISTICS passes the same edit-mode flag along.
     */
    @Override
    public Object invoke() {
        // The presenter is taken from the fragment when the action runs and must be a
        // LogisticsPresenter.
        LogisticsPresenter presenter = (LogisticsPresenter) fragment.getPresenter();
        // The title is set before navigating, so it is already on the model when the calendar
        // opens.
        presenter.createOrderModel().setTitle(presenter.strings.getString(R.string.kMCapp_deliveryDate_appBar_title));
        // Example: edit mode gives the editLogistics-to-calendar action and a bundle with
        // IS_EDIT_LOGISTICS true; otherwise the create action is used with false.
        final int destinationId = presenter.isEditMode() ? R.id.action_editLogisticsFragment_to_calendarFragment : R.id.action_createLogisticsFragment_to_calendarFragment;
        ((CreateOrderLogisticsFragment) presenter.view).getNavController().navigate(
                destinationId,
                BundleKt.bundleOf(new Pair[]{
                        new Pair<>("IS_EDIT_LOGISTICS", presenter.isEditMode())
                })
        );
        return Unit.INSTANCE;
    }
}
