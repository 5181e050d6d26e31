/*
 * Zero-argument callback that opens the time picker. It starts from the model's selected time, or
 * OrderItemViewModel.DEFAULT_TIME when none is chosen, and asks the model for the allowed range
 * with createTimeSlot. It then shows a TimePickerFragment in the fragment's child fragment
 * manager, with an OrderItemTimeSetListener receiving the chosen time.
 */
package app.order3;

import app.survey.source.IntegerRange;
import com.eltara.k.common.app.ui.dialogs.TimePickerFragment;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.threeten.bp.LocalTime;

public final class ShowTimePickerAction extends Lambda implements Function0 {
  public final CreateOrderItemFragment fragment;

  public ShowTimePickerAction(CreateOrderItemFragment create) {
    super(0);
    this.fragment = create;
  }

  @Override
  public Object invoke() {
    CreateOrderItemPresenter presenter = (CreateOrderItemPresenter) fragment.getPresenter();
    LocalTime time = presenter.getModel().getTimeLive().getValue();
    if (time == null) {
      OrderItemViewModel companion = OrderItemViewModel.Companion;
      time = OrderItemViewModel.DEFAULT_TIME;
    }
    TicketAction view = presenter.view;
    CreateOrderItemFragment createOrderItemFragment = (CreateOrderItemFragment) view;
    IntegerRange timePickerDataProvider = presenter.getModel().createTimeSlot(time);
    TimePickerFragment timePickerFragment = new TimePickerFragment();
    // The range callback and the time-set listener are set before show(), so the dialog has both
    // when it appears.
    timePickerFragment.setCallback(timePickerDataProvider);
    timePickerFragment.timeSetListener = new OrderItemTimeSetListener(createOrderItemFragment);
    // The class name serves as the fragment tag in the child fragment manager.
    timePickerFragment.show(createOrderItemFragment.getChildFragmentManager(), TimePickerFragment.class.getName());
    return Unit.INSTANCE;
  }
}
