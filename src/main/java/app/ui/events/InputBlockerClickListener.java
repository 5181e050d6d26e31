package app.ui.events;

import android.view.View;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;

/**
 * Tap on the blocked message input of the order chat. (Taken out of the shared MultiClickListener, where it was type 8.)
 */
public final class InputBlockerClickListener implements View.OnClickListener {
  public final Object target;

  public InputBlockerClickListener(OrderMessagesFragment target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
            BaseFragment fragment = (OrderMessagesFragment) this.target;
            fragment.runIfAttached(null);
  }
}
