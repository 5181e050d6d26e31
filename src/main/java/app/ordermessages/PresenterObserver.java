package app.ordermessages;

import androidx.lifecycle.Observer;

/**
 * Every kind calls invalidateMessages. kind only tells registrations apart and does not change
 * behaviour.
 */
public final class PresenterObserver implements Observer {
    public final int kind;
    public final OrderMessagesViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                {
                    viewModel.invalidateMessages();
                    return;
                }
            default:
                {
                    viewModel.invalidateMessages();
                    return;
                }
        }
    }

    public PresenterObserver(OrderMessagesViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
