package app.order3;

import android.widget.CompoundButton;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.reflect.KProperty;

/**
 * Checked-change listener of the order item's complement switch (kind 0): sets the item model's
 * editable flag. Kind 1 (logistics reserved-order switch) is ReservedOrderToggleListener now.
 */
public final class OnCheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final Object owner;

  @Override public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    switch (kind) {
      default:
        CreateOrderItemFragment fragment = (CreateOrderItemFragment) owner;
        ((CreateOrderItemPresenter) fragment.getPresenter()).getModel().setEditable(isChecked);
        return;
    }
  }

  /**
   * This constructor sets kind to 0.
   */
  public OnCheckedChangeHandler(CreateOrderItemFragment create) {
    this.kind = 0;
    this.owner = create;
  }

}
