/*
 * Supplies the begin-pouring state-change button, labelled from the string resources of the
 * captured OrderStatusLists, and always enabled.
 */
package app.order.details;

import app.ticket.TicketListAction;
import app.ticket.TicketListBigButtonInverted;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class BeginPouringButtonFactory extends Lambda implements Function0 {
    public final OrderStatusLists this$0;

    public BeginPouringButtonFactory(OrderStatusLists $receiver) {
        super(0);
        this.this$0 = $receiver;
    }

    @Override
    public final TicketListBigButtonInverted invoke() {
        // The id and open-document action match the washing button; the final true is the enabled
        // flag, which the washing button computes instead.
        return new TicketListBigButtonInverted("BUTTON_CHANGE_STATE_ID", this.this$0.strings.getString(R.string.kMDapp_payloadDetail_buttonLabel_beginPouring), null, TicketListAction.OpenDocumentAction.instance, true);
    }
}
