/*
 * Observer that calls refreshMessages on the order-messages view model whenever its LiveData
 * changes, ignoring the new value.
 */
package app.ordermessages;

import androidx.lifecycle.Observer;

public final class PresenterObserver implements Observer {
    public final int kind;
    public final OrderMessagesModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        // Both branches call refreshMessages, so kind has no effect on behavior.
        switch (kind) {
            case 0:
                {
                    viewModel.refreshMessages();
                    return;
                }
            default:
                {
                    viewModel.refreshMessages();
                    return;
                }
        }
    }

    public PresenterObserver(OrderMessagesModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
