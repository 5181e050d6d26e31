package app.ordermessages;

import android.view.View;

import analytics.AnalyticsTracker;
import app.search2.SearchToolbarListener;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;
import com.eltara.k.customer.orders.create.api.SearchToolbar;

// Shared focus listener: kind 0 is the chat input, any other kind the search toolbar.
public final class FocusListener implements View.OnFocusChangeListener {
    /**
     * Fixed by the constructor: 0 for a fragment, 1 for a toolbar. The cast in onFocusChange
     * depends on it.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                {
                    OrderMessagesFragment fragment = (OrderMessagesFragment) target;
                    OrderMessagesPresenter presenter = (OrderMessagesPresenter) fragment.getPresenter();
                    // Only gaining focus is tracked; losing focus sends nothing.
                    if (hasFocus) {
                        // 30 marks the trailing parameters as defaulted
                        AnalyticsTracker.track(presenter.getEventLogger(), "select_chat_input", null, null, null, null, 30);
                    }
                    return;
                }
            default:
                {
                    SearchToolbar toolbar = (SearchToolbar) target;
                    SearchToolbarListener listener = toolbar.getSearchToolbarListener();
                    // The toolbar listener is optional. When set, it receives both focus gain and
                    // loss.
                    if (listener != null) {
                        listener.onSearchFocusChanged(hasFocus);
                    }
                    return;
                }
        }
    }

    public FocusListener(OrderMessagesFragment fragment) {
        kind = 0;
        this.target = fragment;
    }

    public FocusListener(SearchToolbar toolbar) {
        kind = 1;
        this.target = toolbar;
    }
}
