/*
 * Zero-argument callback that asks the fragment's presenter to validate and save the current order
 * item, then returns Unit as a Kotlin function type requires.
 */
package app.order3;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubmitOrderItemAction extends Lambda implements Function0 {
  public final CreateOrderItemFragment fragment;

  public SubmitOrderItemAction(CreateOrderItemFragment create) {
    super(0);
    this.fragment = create;
  }

  @Override
  public Object invoke() {
    ((CreateOrderItemPresenter) fragment.getPresenter()).saveOrderItem();
    return Unit.INSTANCE;
  }
}
