/*
 * Zero-argument Kotlin function, also usable as a Runnable, that tells the presenter's order
 * provider to resume messages. run delegates to invoke, whose Unit result is discarded.
 */
package app.ordermessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshMessagesAction extends Lambda implements Function0, Runnable {
    public final OrderMessagesPresenter presenter;

    public RefreshMessagesAction(OrderMessagesPresenter presenter) {
        // super(0) records the function's arity as zero.
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        this.presenter.orderProvider.onResumeMessages();
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        invoke();
    }
}
