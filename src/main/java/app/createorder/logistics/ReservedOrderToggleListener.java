package app.createorder.logistics;

import android.widget.CompoundButton;

import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import kotlin.reflect.KProperty;

/**
 * The logistics screen's "reserved order" switch (kind 1 of app.order3.OnCheckedChangeHandler,
 * moved out as it was, so the logistics screen does not wait on the order item screen).
 */
public final class ReservedOrderToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final Object owner;

  @Override public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CreateOrderLogisticsFragment fragment2 = (CreateOrderLogisticsFragment) owner;
        KProperty[] delegates2 = CreateOrderLogisticsFragment.PROPERTIES;
        ((LogisticsPresenter) fragment2.getPresenter()).logisticsModel().setReservedOrder(isChecked);
        return;
  }

  public ReservedOrderToggleListener(CreateOrderLogisticsFragment create) {
    this.owner = create;
  }
}
