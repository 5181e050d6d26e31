package app.order3;

import android.widget.CompoundButton;

import app.createorder.logistics.LogisticsPresenter;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import kotlin.reflect.KProperty;

/**
 * One checked-change listener shared by two screens and selected by kind. Kind 0 sets the item
 * model's editable flag; any other kind sets the reserved-order flag on the logistics model.
 */
public final class OnCheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final Object owner;

  @Override public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    switch (kind) {
      case 0:
        CreateOrderItemFragment fragment = (CreateOrderItemFragment) owner;
        KProperty[] delegates = CreateOrderItemFragment.delegates;
        ((CreateOrderItemPresenter) fragment.getPresenter()).getModel().setEditable(isChecked);
        return;
      default:
        CreateOrderLogisticsFragment fragment2 = (CreateOrderLogisticsFragment) owner;
        KProperty[] delegates2 = CreateOrderLogisticsFragment.PROPERTIES;
        ((LogisticsPresenter) fragment2.getPresenter()).logisticsModel().setReservedOrder(isChecked);
        return;
    }
  }

  /**
   * These constructors set kind to 0 or 1 only.
   */
  public OnCheckedChangeHandler(CreateOrderItemFragment create) {
    this.kind = 0;
    this.owner = create;
  }

  public OnCheckedChangeHandler(CreateOrderLogisticsFragment create) {
    this.kind = 1;
    this.owner = create;
  }

}
