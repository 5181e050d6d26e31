package app.ticket;

import android.view.View;

import adapters.ViewBinder;

/**
 * A click on a ticket list row that leads to another page (moved out of app.legal.ItemClickListener,
 * kind 1).
 */
public final class OtherPageClickListener implements View.OnClickListener {
    public final Object listener;
    public final Object item;

    @Override
    public final void onClick(View view) {
                ViewBinder binder = (ViewBinder) this.listener;
                TicketListOtherPageItem ticketItem = (TicketListOtherPageItem) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketItem, "$item");
                if (binder != null) {
                    binder.bindViews(ticketItem);
                }
                return;
    }

    public OtherPageClickListener(ViewBinder listener, TicketListOtherPageItem item) {
        this.listener = listener;
        this.item = item;
    }
}
