/*
 * Retry callback for the offline dialog shown by ResultObserver: invoking it re-runs observeItem
 * on the stored item, so resolution and observation begin again from scratch.
 */
package app.address.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryLoadAction extends Lambda implements Function0 {
    public final AddressListPresenter presenter;
    public final AddressListItem item;

    public RetryLoadAction(AddressListPresenter presenter, AddressListItem item) {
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
