/*
 * Logs a "select_chat_input" analytics event through the presenter's event logger each time the
 * order-messages chat input gains focus. Losing focus logs nothing.
 */
package app.ordermessages;

import android.view.View;

import analytics.AnalyticsTracker;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;

// Focus listener of the chat input (kind 0); the search toolbar kind is SearchToolbarFocusListener now.
public final class FocusListener implements View.OnFocusChangeListener {
    /**
     * The only constructor sets this to 0. Since onFocusChange has no branch for any other value,
     * another value would make the listener do nothing.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                {
                    OrderMessagesFragment fragment = (OrderMessagesFragment) target;
                    // The fragment's presenter is cast to OrderMessagesPresenter so that its event
                    // logger can be reached.
                    OrderMessagesPresenter presenter = (OrderMessagesPresenter) fragment.getPresenter();
                    if (hasFocus) {
                        // 30 marks the trailing parameters as defaulted
                        AnalyticsTracker.track(presenter.getEventLogger(), "select_chat_input", null, null, null, null, 30);
                    }
                    return;
                }
        }
    }

    public FocusListener(OrderMessagesFragment fragment) {
        kind = 0;
        this.target = fragment;
    }
}
