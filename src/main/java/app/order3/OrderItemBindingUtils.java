/*
 * Static helper that returns the given order-item fragment's view binding, as exposed by
 * getBinding().
 */
package app.order3;

import com.eltara.k.customer.databinding.FragmentCreateOrderItemBinding;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

public final class OrderItemBindingUtils {
  public static FragmentCreateOrderItemBinding getBinding(CreateOrderItemFragment fragment, String suffix, String text) {
    return fragment.getBinding();
  }
}
