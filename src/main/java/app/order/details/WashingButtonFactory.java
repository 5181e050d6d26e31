/*
 * Supplies the washing state-change button for one payload, reading the payload's status and event
 * times from the captured TicketData each time invoke runs. The label comes from the captured
 * OrderStatusLists strings, and the id and open-document action match the begin-pouring button;
 * only the enabled flag varies.
 */
package app.order.details;

import app.orderdetail.TicketData;
import app.model3.BatchStatus;
import app.model3.Payload;
import app.model3.PayloadEvent;
import app.ticket.TicketListAction;
import app.ticket.TicketListBigButtonInverted;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class WashingButtonFactory extends Lambda implements Function0 {
    public final TicketData $detail;
    public final OrderStatusLists this$0;

    public WashingButtonFactory(OrderStatusLists $receiver, TicketData $detail) {
        super(0);
        this.this$0 = $receiver;
        this.$detail = $detail;
    }

    @Override
    public final TicketListBigButtonInverted invoke() {
        String label = this.this$0.strings.getString(R.string.kMDapp_payloadDetail_buttonLabel_washing);
        TicketListAction.OpenDocumentAction action = TicketListAction.OpenDocumentAction.instance;
        Payload payload = this.$detail.payload;
        BatchStatus status = payload.status;
        boolean enabled;
        // Enabled once pouring has begun, as long as nothing later was recorded and the payload is not finished
        check: {
            // Pouring counts as begun when the status is POURING or a pouring start time is
            // recorded; for example, status ON_SITE with no event gives false, while POURING with
            // no event moves on to the next check.
            if (status != BatchStatus.POURING) {
                PayloadEvent event = payload.payloadEvent;
                if ((event == null ? null : event.pouringStartTime) == null) {
                    enabled = false;
                    break check;
                }
            }
            PayloadEvent event = payload.payloadEvent;
            // Example: POURING with a start time but no finish or washing time gives true;
            // DELIVERED, or any recorded finish or washing time, gives false.
            if ((event == null ? null : event.pouringFinishTime) == null
                    && (event != null ? event.washingTime : null) == null
                    && !OrderStatusLists.FINISHED_STATUSES.contains(status)) {
                enabled = true;
            } else {
                enabled = false;
            }
        }
        return new TicketListBigButtonInverted("BUTTON_CHANGE_STATE_ID", label, null, action, enabled);
    }
}
