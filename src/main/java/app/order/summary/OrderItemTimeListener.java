package app.order.summary;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.orders.request.OrderItem;

import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;

import uu.KProperty;

import xo.Intrinsics;

import xv.LocalDateTime;
import xv.LocalTime;

public final class OrderItemTimeListener implements TimePickerDialog.OnTimeSetListener {

  public final CreateOrderSummaryFragment fragment;
  public final OrderItem orderItem;

  public OrderItemTimeListener(CreateOrderSummaryFragment fragment, OrderItem orderItem) {
    this.fragment = fragment;
    this.orderItem = orderItem;
  }

  /**
   * Applies the picked hour and minute to the item's start time, then replaces the item through
   * the order model rather than mutating it.
   */
  @Override public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    CreateOrderSummaryFragment fragment = this.fragment;
    OrderItem item = this.orderItem;
    KProperty[] properties = CreateOrderSummaryFragment.propertyReferences;
    Intrinsics.e(fragment, "this$0");
    Intrinsics.e(item, "$orderItem");
    CreateOrderSummaryPresenter presenter = (CreateOrderSummaryPresenter)fragment.getPresenter();
    Intrinsics.e(item, "orderItem");
    LocalDateTime startTime = item.startTime;
    LocalDateTime updatedStartTime;
    // With no start time there is nothing to adjust, so the copy gets null and the picked time is
    // dropped.
    if (startTime == null) {
      updatedStartTime = null;
    } else {
      LocalTime timeWithHour = startTime.time.Q(hourOfDay);
      LocalDateTime hourUpdated = startTime.e0(startTime.date, timeWithHour);
      LocalTime timeWithMinute = hourUpdated.time.R(minute);
      updatedStartTime = hourUpdated.e0(hourUpdated.date, timeWithMinute);
    }
    // Copies the item, replacing only the start time (mask bit 2 left clear)
    OrderItem updatedItem = OrderItem.copy$default(item, null, null, updatedStartTime, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, 4194299);
    // 4194299 equals 2^22 - 1 - 4, so all 22 optional fields keep their values except the third,
    // which is the start time.
    presenter.getOrderModel().updateOrderItem(updatedItem);
  }
}
