/*
 * Provider that picks which CalendarHost a calendar screen talks to. On each get() it takes a
 * CalendarFragment and finds its current navigation destination. It reads the id of that
 * destination's parent graph. If the parent is the createNewOrder or editLogistics graph, the
 * logistics model is returned; otherwise the create-order view model is.
 */
package app.createorder.logistics;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.calendar.presenter.CalendarHost;
import app.order.create.CreateOrderViewModel;
import com.eltara.k.customer.R;
import com.eltara.customer.calendar.CalendarFragment;
import androidx.navigation.NavDestination;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class OrderModelProvider implements Provider {

    /**
     * Supplies the fragment whose navigation state decides the result.
     */
    public final Provider<CalendarFragment> fragmentProvider;
    public final Provider<CreateOrderViewModel> createOrderModelProvider;
    public final Provider<LogisticsModel> createOrderLogisticsModelProvider;

    public OrderModelProvider(
            Provider<CalendarFragment> fragmentProvider,
            Provider<CreateOrderViewModel> createOrderModelProvider,
            Provider<LogisticsModel> createOrderLogisticsModelProvider
    ) {
        this.fragmentProvider = fragmentProvider;
        this.createOrderModelProvider = createOrderModelProvider;
        this.createOrderLogisticsModelProvider = createOrderLogisticsModelProvider;
    }

    @Override
    public Object get() {
        // A fragment is requested on every call, so the choice follows the current navigation
        // state.
        CalendarFragment fragment = fragmentProvider.get();
        Provider<CreateOrderViewModel> createOrderModel = this.createOrderModelProvider;
        Provider<LogisticsModel> createOrderLogisticsModel = this.createOrderLogisticsModelProvider;

        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(createOrderModel, "createOrderModel");
        Intrinsics.checkNotNullParameter(createOrderLogisticsModel, "createOrderLogisticsModel");

        // findNavController needs the fragment to sit inside a navigation host and throws
        // IllegalStateException otherwise.
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination destination = navController.getCurrentDestination();
        Integer destinationParentId = null;

        // A null destination, or one with no parent, leaves the parent id null, which selects the
        // create-order view model.
        if (destination != null) {
            NavDestination navDestination = destination.getParent();
            if (navDestination != null) {
                destinationParentId = navDestination.getId();
            }
        }

        boolean isInEditMode = true;
        // Example: a parent id of editLogistics makes both conjuncts false, so isInEditMode stays
        // true and the logistics model is returned.
        if ((destinationParentId == null || destinationParentId.intValue() != R.id.createNewOrder) && (destinationParentId == null || destinationParentId.intValue() != R.id.editLogistics)) {
            isInEditMode = false;
        }

        if (isInEditMode) {
            // Only the selected provider's get() is called; the other provider is never invoked.
            Object obj = createOrderLogisticsModel.get();
            Intrinsics.checkNotNullExpressionValue(obj, "createOrderLogisticsModel.get()");
            // LogisticsModel extends CalendarHost, so this cast holds for any logistics model the
            // provider returns.
            return (CalendarHost) obj;
        }
        // Fallback when the calendar sits outside both logistics graphs.
        Object obj2 = createOrderModel.get();
        Intrinsics.checkNotNullExpressionValue(obj2, "createOrderModel.get()");
        return (CalendarHost) obj2;
    }
}
