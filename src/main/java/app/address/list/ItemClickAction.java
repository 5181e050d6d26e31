/*
 * No-argument Kotlin function used as a row click handler: invoking it passes the captured item to
 * the captured binder's bindViews, does nothing when the binder is null, and returns Unit as
 * Function0 requires.
 */
package app.address.list;

import adapters.ViewBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function0 {
    public final ViewBinder<AddressListItem> listener;
    public final AddressListItem item;

    public ItemClickAction(ViewBinder<AddressListItem> viewBinder, AddressListItem addressListItem) {
        super(0);
        this.listener = viewBinder;
        this.item = addressListItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ViewBinder<AddressListItem> viewBinder = this.listener;
        if (viewBinder != null) {
            viewBinder.bindViews(this.item);
        }
        return Unit.INSTANCE;
    }
}
