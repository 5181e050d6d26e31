package app.order3;

import app.ui.binding.OrderItemBinding;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

public final class OrderItemBindingUtils {
  /**
   * Returns the given item fragment's view binding.
   */
  public static OrderItemBinding getBinding(CreateOrderItemFragment fragment, String suffix, String text) {
    return fragment.getBinding9();
  }
}
