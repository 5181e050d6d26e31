/*
 * Status listener for the order summary that stores each received message as the order note in the
 * presenter's order model; completion does nothing.
 */
package app.order.summary;

import app.ui.activity.StatusListener;

import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;

public final class OrderSummaryDelegate implements StatusListener {

  public final CreateOrderSummaryFragment fragment;

  public OrderSummaryDelegate(CreateOrderSummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onMessage(String message) {
    ((CreateOrderSummaryPresenter)this.fragment.getPresenter()).getOrderModel().setOrderNote(message);
  }

  @Override public void onComplete() {
  }
}
