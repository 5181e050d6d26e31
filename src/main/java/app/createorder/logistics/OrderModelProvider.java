package app.createorder.logistics;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.calendar.presenter.CalendarHost;
import app.order.create.CreateOrderViewModel;
import com.eltara.k.customer.R;
import com.eltara.customer.calendar.CalendarFragment;

/**
 * Picks which model serves as the calendar host for a calendar fragment. The choice depends on
 * where the fragment sits in the navigation graph.
 */
public final class OrderModelProvider implements bu.a_2 {

    public final bu.a_2<CalendarFragment> fragmentProvider;
    public final bu.a_2<CreateOrderViewModel> createOrderModelProvider;
    public final bu.a_2<LogisticsModel> createOrderLogisticsModelProvider;

    public OrderModelProvider(
            bu.a_2<CalendarFragment> fragmentProvider,
            bu.a_2<CreateOrderViewModel> createOrderModelProvider,
            bu.a_2<LogisticsModel> createOrderLogisticsModelProvider
    ) {
        this.fragmentProvider = fragmentProvider;
        this.createOrderModelProvider = createOrderModelProvider;
        this.createOrderLogisticsModelProvider = createOrderLogisticsModelProvider;
    }

    @Override
    public Object get() {
        CalendarFragment fragment = fragmentProvider.get();
        bu.a_2<CreateOrderViewModel> createOrderModel = this.createOrderModelProvider;
        bu.a_2<LogisticsModel> createOrderLogisticsModel = this.createOrderLogisticsModelProvider;

        xo.c_2.e(fragment, "fragment");
        xo.c_2.e(createOrderModel, "createOrderModel");
        xo.c_2.e(createOrderLogisticsModel, "createOrderLogisticsModel");

        // The destination is resolved on every get(), so the choice follows the navigation state
        // at call time, not at construction.
        NavController navController = NavHostFragment.R1(fragment);
        androidx.navigation.i_2 destination = navController.e();
        Integer destinationParentId = null;

        if (destination != null) {
            androidx.navigation.i_2 navDestination = destination.r;
            if (navDestination != null) {
                destinationParentId = navDestination.s;
            }
        }

        boolean isInEditMode = true;
        // The logistics model is chosen only when the current destination's parent id is
        // createNewOrder or editLogistics. No destination, no parent, or any other parent falls
        // back to the create-order model.
        if ((destinationParentId == null || destinationParentId.intValue() != R.id.createNewOrder) && (destinationParentId == null || destinationParentId.intValue() != R.id.editLogistics)) {
            isInEditMode = false;
        }

        if (isInEditMode) {
            Object obj = createOrderLogisticsModel.get();
            xo.c_2.d(obj, "createOrderLogisticsModel.get()");
            return (CalendarHost) obj;
        }
        Object obj2 = createOrderModel.get();
        xo.c_2.d(obj2, "createOrderModel.get()");
        return (CalendarHost) obj2;
    }
}
