package app.activity;

import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.orders.OrdersInfoHelper;
import app.selection.SelectionKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * The user for the orders info helper. (Taken out of the shared MultiTypeObserver, where it was kind 14.)
 */
public final class OrdersInfoUserObserver implements Observer {
    public final Object target;
    public final int kind;

    public OrdersInfoUserObserver(OrdersInfoHelper target) { this.target = target; this.kind = 14; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 14: {
                OrdersInfoHelper infoHelper = (OrdersInfoHelper) this.target;
                User orderUser = (User) data;
                if (orderUser != null) {
                    UserPreferences output = orderUser.userPreferences;
                    // A user with a filter selection reloads the order infos (forced).
                    if (output != null && !Intrinsics.areEqual(SelectionKt.selectedFilter(output), null)) {
                        infoHelper.reload(true);
                    }
                }
                break;
            }
        }
    }
}
