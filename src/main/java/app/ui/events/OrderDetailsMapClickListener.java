package app.ui.events;

import android.view.View;

import com.eltara.k.common.order.map.OrderDetailsMapFragment;

/**
 * Tap on the order details map. (Taken out of the shared MultiClickListener, where it was type 6.)
 */
public final class OrderDetailsMapClickListener implements View.OnClickListener {
  public final Object target;

  public OrderDetailsMapClickListener(OrderDetailsMapFragment target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
            OrderDetailsMapFragment fragment = (OrderDetailsMapFragment) this.target;
            fragment.getPresenter().onMapClicked();
  }
}
