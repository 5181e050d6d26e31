/*
 * When invoked, builds the single water-to-add line for the read-only water summary: the localized
 * label paired with OrderFormatter.getFullName of the ticket's payload. The provider's strings and
 * volumeUtils are read when it runs, not at construction.
 */
package app.orderdetail;

import app.display.OrderFormatter;
import app.model3.Payload;
import app.ticket.TicketSingleLineItem;

import com.eltara.k.customer.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WaterToAddDetailProvider extends Lambda implements Function0 {
    public final TicketData ticketData;
    public final WaterOrderDetailProvider provider;

    public WaterToAddDetailProvider(WaterOrderDetailProvider provider, TicketData ticketData) {
        super(0);
        this.provider = provider;
        this.ticketData = ticketData;
    }

    @Override
    public Object invoke() {
        String string = this.provider.strings.getString(R.string.common_payloadDetail_waterToAdd);
        OrderFormatter volumeUtils = this.provider.volumeUtils;
        Payload payload = this.ticketData.payload;
        return new TicketSingleLineItem(string, volumeUtils.getFullName(payload));
    }
}
