/*
 * Retry callback for the server-error dialog: invoking it calls observeItem with the same item,
 * which starts a new resolution and attaches a fresh ResultObserver, then returns Unit.
 */
package app.address.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryConnectAction extends Lambda implements Function0 {
    public final AddressListPresenter presenter;
    public final AddressListItem item;

    public RetryConnectAction(AddressListPresenter presenter, AddressListItem item) {
        super(0);
        this.presenter = presenter;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        this.presenter.observeItem(this.item);
        return Unit.INSTANCE;
    }
}
