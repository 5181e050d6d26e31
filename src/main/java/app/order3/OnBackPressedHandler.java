/*
 * One-argument back-press callback that ignores its argument and calls the presenter's
 * showDiscardDialog, which either asks before discarding edits or simply pops the back stack.
 */
package app.order3;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnBackPressedHandler extends Lambda implements Function1 {
  public final CreateOrderItemFragment fragment;

  public OnBackPressedHandler(CreateOrderItemFragment create) {
    super(1);
    this.fragment = create;
  }

  @Override
  public Object invoke(Object obj) {
    ((CreateOrderItemPresenter) fragment.getPresenter()).showDiscardDialog();
    return Unit.INSTANCE;
  }
}
