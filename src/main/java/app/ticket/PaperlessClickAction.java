/*
 * Zero-argument Kotlin function that, when invoked, passes its stored paperless item to the stored
 * ViewBinder's bindViews and returns Unit. TicketListPaperlessItem.bind hands one to setOnClick
 * for the paperless layout.
 */
package app.ticket;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaperlessClickAction extends Lambda implements Function0 {
    public final TicketListPaperlessItem item;
    public final ViewBinder<TicketListPaperlessItem> listener;

    public PaperlessClickAction(ViewBinder<TicketListPaperlessItem> viewBinder, TicketListPaperlessItem ticketListPaperlessItem) {
        super(0);
        this.listener = viewBinder;
        this.item = ticketListPaperlessItem;
    }

    @Override
    public Object invoke() {
        ViewBinder<TicketListPaperlessItem> viewBinder = this.listener;
        // A null binder makes the call a no-op that still returns Unit.
        if (viewBinder != null) {
            viewBinder.bindViews(this.item);
        }
        return Unit.INSTANCE;
    }
}
