/*
 * When invoked, builds the same water-to-add line as WaterToAddDetailProvider, wrapped in a
 * one-element list. The driver branch of WaterOrderDetailProvider.toRows puts that list ahead of
 * its input rows. Label and value come from the provider's strings and volumeUtils when it runs.
 */
package app.orderdetail;

import app.display.OrderFormatter;
import app.model3.Payload;
import app.ticket.TicketSingleLineItem;

import com.eltara.k.customer.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WaterToAddPayloadProvider extends Lambda implements Function0 {
    public final TicketData ticketData;
    public final WaterOrderDetailProvider provider;

    public WaterToAddPayloadProvider(WaterOrderDetailProvider provider, TicketData ticketData) {
        super(0);
        this.provider = provider;
        this.ticketData = ticketData;
    }

    @Override
    public Object invoke() {
        String string = this.provider.strings.getString(R.string.common_payloadDetail_waterToAdd);
        OrderFormatter volumeUtils = this.provider.volumeUtils;
        Payload payload = this.ticketData.payload;
        return CollectionsKt.listOf(new TicketSingleLineItem(string, volumeUtils.getFullName(payload)));
    }
}
