/*
 * Builds a truck number row from a vehicle's external id when invoked. It returns null when the
 * vehicle has no external id, in which case there is no row.
 */
package app.order.details;

import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ticket.TicketSingleLineItem;
import app.vehicle2.Vehicle;

public final class TruckNumberEntryProvider extends Lambda<TicketSingleLineItem> implements Function0<TicketSingleLineItem> {
    public final Vehicle truckInfo;
    public final PayloadDetailItemMapper helper;

    public TruckNumberEntryProvider(Vehicle vehicle2, PayloadDetailItemMapper payloadDetailItemMapper) {
        super(0);
        this.truckInfo = vehicle2;
        this.helper = payloadDetailItemMapper;
    }

    @Override
    public TicketSingleLineItem invoke() {
        String str = this.truckInfo.externalId;
        // Callers must accept a null result here; an empty or blank external id is not filtered
        // and is shown as is.
        if (str == null) {
            return null;
        }
        PayloadDetailItemMapper payloadDetailItemMapper = this.helper;
        return new TicketSingleLineItem(payloadDetailItemMapper.strings.getString(R.string.common_payloadDetail_truckNumber), str);
    }
}
