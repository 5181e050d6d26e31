/*
 * Packs a ViewBinder that may be null and one header item into a no-argument Kotlin function.
 * TicketHeaderWithSubTitleAndImage's bind passes it to ExtensionKt.setOnClick on the row root.
 */
package app.ticket;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TicketHeaderClickAction extends Lambda implements Function0 {
    public final ViewBinder<TicketHeaderWithSubTitleAndImage> callback;
    public final TicketHeaderWithSubTitleAndImage item;

    @Override
    public Object invoke() {
        // A null callback skips the call. invoke returns Unit in both cases, because Function0
        // must return a value.
        ViewBinder<TicketHeaderWithSubTitleAndImage> callback = this.callback;
        if (callback != null) {
            callback.bindViews(item);
        }
        return Unit.INSTANCE;
    }

    public TicketHeaderClickAction(ViewBinder<TicketHeaderWithSubTitleAndImage> callback,
            TicketHeaderWithSubTitleAndImage item) {
        super(0);
        this.callback = callback;
        this.item = item;
    }
}
