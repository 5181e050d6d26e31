/*
 * Receives the time chosen in a time picker and stores it as the order item's start time on the
 * model of the fragment's presenter.
 */
package app.order3;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

public final class OrderItemTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final CreateOrderItemFragment fragment;

    public OrderItemTimeSetListener(CreateOrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        CreateOrderItemFragment createOrderItemFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createOrderItemFragment, "this$0");
        OrderItemViewModelApi model = ((CreateOrderItemPresenter) createOrderItemFragment.getPresenter()).getModel();
        // The picker reports the hour as 0..23 and the minute as 0..59, which LocalTime.of
        // accepts; for example, 14 and 30 give 14:30.
        org.threeten.bp.LocalTime startTime = org.threeten.bp.LocalTime.of(hour, minute);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(startTime, "of(hour, minute)");
        model.setStartTime(startTime);
    }
}
