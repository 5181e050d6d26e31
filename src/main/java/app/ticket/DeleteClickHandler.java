/*
 * Zero-argument click action for a comment row's delete button: it marks the item's comment action
 * as deleted, then passes the item to the ViewBinder if there is one.
 */
package app.ticket;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteClickHandler extends Lambda implements Function0 {

    public final ViewBinder<TicketListEditableText> callback;
    public final TicketListEditableText item;

    @Override
    public Object invoke() {
            TicketListEditableText item = this.item;
            // The flag is set before the callback, so bindViews sees the item already marked
            // deleted; it is set even when callback is null.
            item.action.setDeleted(true);
            ViewBinder<TicketListEditableText> callback = this.callback;
            if (callback != null) {
                callback.bindViews(this.item);
            }

            return Unit.INSTANCE;
        }

    public DeleteClickHandler(TicketListEditableText item, ViewBinder<TicketListEditableText> callback) {
        super(0);
        this.item = item;
        this.callback = callback;
    }
}
