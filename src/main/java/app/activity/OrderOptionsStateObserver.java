/*
 * Enables or disables the cancel and reschedule actions on the order options sheet according to
 * the status of the emitted order. Cancel is off when the status is in CANCELLED_OR_COMPLETED,
 * reschedule is off when it is in CANCELLED_OR_COMPLETED_COPY, and each is on otherwise. An
 * emission without an order leaves both actions as they were.
 */
package app.activity;

import android.widget.TextView;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;
import app.orderdetail2.OrderDetailsUiObject;
import app.orders.options.OrderOptionsPresenter;
import app.orders.request.Order;
import app.order.api.OrderStatus;
import network.ViewState;
import java.util.List;
import androidx.lifecycle.Observer;

/**
 * Fills the order options sheet. (Taken out of the shared MultiTypeObserver, where it was kind 21.)
 */
public final class OrderOptionsStateObserver implements Observer {
    public final Object target;
    public final int kind;

    /**
     * kind is always 21 here, so onChanged always goes to updateOrderOptions.
     */
    public OrderOptionsStateObserver(OrderOptionsPresenter target) { this.target = target; this.kind = 21; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 21:
                updateOrderOptions(data);
                break;
        }
    }

    private void updateOrderOptions(Object result) {
        OrderOptionsPresenter presenter = (OrderOptionsPresenter) this.target;
        ViewState optionsResult = (ViewState) result;
        List<OrderStatus> disabledStatuses = OrderOptionsPresenter.CANCELLED_OR_COMPLETED;
        Order order = null;
        // A null state, or a state without details, leaves order null, and then nothing is
        // updated.
        if (optionsResult != null) {
            OrderDetailsUiObject details = (OrderDetailsUiObject) optionsResult.getValue();
            if (details != null) {
                order = details.order;
            }
        }
        if (order != null) {
            if (OrderOptionsPresenter.CANCELLED_OR_COMPLETED.contains(order.status)) {
                // When findCachedViewById returns null, this action is left unchanged.
                TextView cancelOrder = (TextView) ((OrderOptionsBottomSheetDialogFragment) presenter.view).findCachedViewById(R.id.cancelOrder);
                if (cancelOrder != null) cancelOrder.setEnabled(false);
            } else {
                TextView cancelOrder = (TextView) ((OrderOptionsBottomSheetDialogFragment) presenter.view).findCachedViewById(R.id.cancelOrder);
                if (cancelOrder != null) cancelOrder.setEnabled(true);
            }
            // Reschedule is decided by its own list, separately from cancel.
            if (OrderOptionsPresenter.CANCELLED_OR_COMPLETED_COPY.contains(order.status)) {
                TextView rescheduleOrder = (TextView) ((OrderOptionsBottomSheetDialogFragment) presenter.view).findCachedViewById(R.id.rescheduleOrder);
                if (rescheduleOrder != null) rescheduleOrder.setEnabled(false);
            } else {
                TextView rescheduleOrder = (TextView) ((OrderOptionsBottomSheetDialogFragment) presenter.view).findCachedViewById(R.id.rescheduleOrder);
                if (rescheduleOrder != null) rescheduleOrder.setEnabled(true);
            }
        }
    }
}
