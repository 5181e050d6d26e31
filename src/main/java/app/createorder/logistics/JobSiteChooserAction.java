/*
 * Job-site picker entry point. Each call sets the app bar title on the order model and navigates
 * to a job-site chooser. The edit or create variant of that chooser is picked by the presenter's
 * edit mode, and the same flag is passed in the bundle.
 */
package app.createorder.logistics;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.core.os.BundleKt;

public final class JobSiteChooserAction extends Lambda implements Function0 {

    public final CreateOrderLogisticsFragment fragment;

    public JobSiteChooserAction(CreateOrderLogisticsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        LogisticsPresenter presenter = ((LogisticsPresenter) fragment.getPresenter());
        // Set before navigation so the chooser is opened with this title already on the model.
        presenter.createOrderModel().setTitle(presenter.strings.getString(R.string.kMCapp_orderForJobsite_appBar_title));
        int action;
        // Example: outside edit mode the createLogistics-to-createNewOrderJobSiteChooser action is
        // used, with IS_EDIT_LOGISTICS false.
        if (presenter.isEditMode()) {
            action = R.id.action_editLogisticsFragment_to_editLogisticsJobSiteChooserFragment;
        } else {
            action = R.id.action_createLogisticsFragment_to_createNewOrderJobSiteChooserFragment;
        }
        ((CreateOrderLogisticsFragment) presenter.view).getNavController().navigate(action, BundleKt.bundleOf(new Pair[]{
                new Pair<>("IS_EDIT_LOGISTICS", presenter.isEditMode())
        }));
        return Unit.INSTANCE;
    }
}
