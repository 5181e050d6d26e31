/*
 * Observes LiveData for the order-messages screen and routes each change by kind. Kind 0 passes a
 * new message view state to the presenter's launchLoad with true as the last argument. Kind 1
 * shows or hides the input blocker overlay according to network state. Any other kind rereads the
 * provider's current messages and calls launchLoad with false. In every branch the presenter's
 * view is cast to OrderMessagesFragment to reach its views and lifecycle owner.
 */
package app.ordermessages;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.eltara.k.customer.R;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;

import java.util.List;

import network.NetworkState;
import network.ViewState;
import ordermessages.OrderMessage;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MessagesObserver implements Observer {
    /**
     * Set at construction and chosen in onChanged; every value other than 0 and 1 takes the
     * default branch.
     */
    public final int kind;
    public final OrderMessagesPresenter presenter;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                {
                    ViewState state = (ViewState) obj;
                    if (state != null) {
                        presenter.launchLoad(((OrderMessagesFragment) presenter.view).lifecycleOwner(), state, true);
                    }
                    return;
                }
            case 1:
                {
                    NetworkState networkState = (NetworkState) obj;
                    // On a writable order the blocker is hidden first, and a non-null network
                    // state then decides. For example, a non-ONLINE state on a writable order ends
                    // with the blocker visible. On a read-only order with a null state the blocker
                    // is left as it was.
                    if (!presenter.orderProvider.isReadOnly()) {
                        View blocker = (FrameLayout) ((OrderMessagesFragment) presenter.view).findViewById(R.id.inputBlocker);
                        blocker.setVisibility(View.GONE);
                    }
                    if (networkState != null) {
                        // ONLINE maps to 1 and hides the blocker; every other non-null state maps
                        // to 0 and shows it.
                        switch (networkState == NetworkState.ONLINE ? 1 : 0) {
                            case 1:
                                {
                                    View blocker = (FrameLayout) ((OrderMessagesFragment) presenter.view).findViewById(R.id.inputBlocker);
                                    blocker.setVisibility(View.GONE);
                                    break;
                                }
                            default:
                                {
                                    View blocker = (FrameLayout) ((OrderMessagesFragment) presenter.view).findViewById(R.id.inputBlocker);
                                    blocker.setVisibility(View.VISIBLE);
                                    break;
                                }
                        }
                    }
                    return;
                }
            default:
                {
                    // The observed value is ignored. The current value of the provider's messages
                    // LiveData is read instead, and a null value loads nothing.
                    ViewState<List<OrderMessage>> messages = (ViewState) presenter.orderProvider.getMessages().getValue();
                    if (messages != null) {
                        presenter.launchLoad(((OrderMessagesFragment) presenter.view).lifecycleOwner(), messages, false);
                    }
                    return;
                }
        }
    }

    public MessagesObserver(OrderMessagesPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
