/*
 * Shows order details on the activity whenever a state carrying loaded data arrives. A null state
 * leaves the screen as it is, and so does a state whose getValue() returns null, such as loading
 * or an error without data.
 */
package app.activity;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import app.orderdetail2.OrderDetailsUiObject;
import network.ViewState;
import androidx.lifecycle.Observer;

/**
 * Order details state for the order details activity. (Taken out of the shared MultiTypeObserver, where it was kind 20.)
 */
public final class OrderDetailsActivityObserver implements Observer {
    public final Object target;
    public final int kind;

    public OrderDetailsActivityObserver(OrderDetailsActivity target) { this.target = target; this.kind = 20; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 20: {
                OrderDetailsActivity activity3 = (OrderDetailsActivity) this.target;
                ViewState detailsResult2 = (ViewState) data;
                if (detailsResult2 != null) {
                    // The cast assumes the state's data is an OrderDetailsUiObject; any other type
                    // throws ClassCastException.
                    OrderDetailsUiObject orderDetails = (OrderDetailsUiObject) detailsResult2.getValue();
                    if (orderDetails != null) {
                        activity3.showOrderDetails(orderDetails);
                    }
                }
                break;
            }
        }
    }
}
