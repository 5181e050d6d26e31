/*
 * Applies a time picked in a TimePickerDialog to one order item's start time, then gives the
 * updated copy to the presenter's order model as a cart item. Only the hour and minute change. The
 * date and seconds of the old start time are kept. An item without a start time yields a copy
 * whose start time is null.
 */
package app.order.summary;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.orders.request.OrderItem;

import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public final class OrderItemTimeListener implements TimePickerDialog.OnTimeSetListener {

  public final CreateOrderSummaryFragment fragment;
  public final OrderItem orderItem;

  public OrderItemTimeListener(CreateOrderSummaryFragment fragment, OrderItem orderItem) {
    this.fragment = fragment;
    this.orderItem = orderItem;
  }

  @Override public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    CreateOrderSummaryFragment fragment = this.fragment;
    OrderItem item = this.orderItem;
    KProperty[] properties = CreateOrderSummaryFragment.propertyReferences;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(item, "$orderItem");
    CreateOrderSummaryPresenter presenter = (CreateOrderSummaryPresenter)fragment.getPresenter();
    Intrinsics.checkNotNullParameter(item, "orderItem");
    LocalDateTime startTime = item.startTime;
    LocalDateTime updatedStartTime;
    // With no start time there is no date to attach the picked time to, so the copy's start time
    // stays null.
    if (startTime == null) {
      updatedStartTime = null;
    } else {
      // Sets the hour first, then the minute. For example, 09:30:15 with a pick of 14:05 gives
      // 14:05:15 on the same day.
      LocalTime timeWithHour = startTime.toLocalTime().withHour(hourOfDay);
      LocalDateTime hourUpdated = LocalDateTime.of(startTime.toLocalDate(), timeWithHour);
      LocalTime timeWithMinute = hourUpdated.toLocalTime().withMinute(minute);
      updatedStartTime = LocalDateTime.of(hourUpdated.toLocalDate(), timeWithMinute);
    }
    // Copies the item, replacing only the start time (mask bit 2 left clear)
    OrderItem updatedItem = OrderItem.copy$default(item, null, null, updatedStartTime, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, 4194299);
    presenter.getOrderModel().addCartItem(updatedItem);
  }
}
