/*
 * A no-argument Kotlin function object that builds a fresh list entry linking to another page each
 * time it is invoked. The label is the ssdWeights list entry string from the mapper's
 * StringProvider, and the entry carries the refresh action.
 */
package app.order.details;

import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ticket.TicketListAction;
import app.ticket.TicketListOtherPageItem;

public final class SsdWeightsEntryProvider extends Lambda<TicketListOtherPageItem> implements Function0<TicketListOtherPageItem> {
    public final PayloadDetailItemMapper holder;

    public SsdWeightsEntryProvider(PayloadDetailItemMapper holder) {
        // Arity 0 tells the Kotlin lambda base class that invoke takes no arguments.
        super(0);
        this.holder = holder;
    }

    @Override
    public TicketListOtherPageItem invoke() {
        PayloadDetailItemMapper payloadDetailItemMapper = this.holder;
        return new TicketListOtherPageItem(payloadDetailItemMapper.strings.getString(R.string.kMapp_payloadDetails_listEntry_ssdWeights), TicketListAction.RefreshAction.instance);
    }
}
