/*
 * Zero-argument callback that opens the elements-to-pour chooser. It uses the edit or create
 * action according to the presenter's isEdit flag and sends a bundle with "editOrderItem" set to
 * that flag and "ORDER_ITEM" set to the model's current OrderItem.
 */
package app.order3;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import app.orders.request.OrderItem;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToElementsToPour extends Lambda implements Function0 {
  public final CreateOrderItemFragment fragment;

  public NavigateToElementsToPour(CreateOrderItemFragment create) {
    super(0);
    this.fragment = create;
  }

  @Override
  public Object invoke() {
    CreateOrderItemPresenter presenter = (CreateOrderItemPresenter) fragment.getPresenter();
    NavController navController = ((CreateOrderItemFragment) presenter.view).getNavController();
    boolean isEdit = presenter.isEdit;
    // Each action id belongs to one start screen, so navigate() succeeds only when the current
    // destination matches the presenter's isEdit mode.
    int id = isEdit ? R.id.action_editOrderItemFragment_to_editOrderItemElementsToPourFragment : R.id.action_createNewOrderOrderItemFragment_to_createNewOrderElementsToPourFragment;
    Pair[] pairs = new Pair[2];
    Boolean editOrderItem = isEdit;
    pairs[0] = new Pair<>("editOrderItem", editOrderItem);
    OrderItem orderItem = presenter.getModel().getOrderItem();
    pairs[1] = new Pair<>("ORDER_ITEM", orderItem);

    navController.navigate(id, BundleKt.bundleOf(pairs));
    return Unit.INSTANCE;
  }
}
