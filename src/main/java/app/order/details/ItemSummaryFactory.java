/*
 * Builds the row of three truck labels from the captured vehicles and payload, resolving each
 * label when invoke runs rather than at construction. The first and third labels are truck-number
 * texts from the builder's display formatter, or null when that vehicle is absent. The middle
 * label uses the second vehicle's external id and falls back to placeholders.
 */
package app.order.details;

import app.model3.Payload;
import app.ticket.TicketListTruckBehindAhead;
import app.vehicle2.Vehicle;

import com.eltara.k.common.app.ExtensionKt;

import app.payload2.TicketFiltersKt;

import order.OrderDisplayFormatter;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ItemSummaryFactory extends Lambda implements Function0 {
    public final Vehicle $primary;
    public final Payload $info;
    public final Vehicle $secondary;
    public final Vehicle $tertiary;
    public final PayloadDetailActionBuilder this$0;

    public ItemSummaryFactory(Vehicle $primary, PayloadDetailActionBuilder $receiver, Vehicle $secondary, Payload $info, Vehicle $tertiary) {
        super(0);
        this.$primary = $primary;
        this.this$0 = $receiver;
        this.$secondary = $secondary;
        this.$info = $info;
        this.$tertiary = $tertiary;
    }

    @Override
    public final TicketListTruckBehindAhead invoke() {
        String primaryText = this.$primary == null ? null : this.this$0.orderWithPayloadDetailUiMapper.getTruckNumberText(this.$primary);
        OrderDisplayFormatter mapper = this.this$0.orderWithPayloadDetailUiMapper;
        Vehicle secondary = this.$secondary;
        Payload info = this.$info;
        CharSequence secondaryId = ExtensionKt.nullIfBlank(secondary == null ? null : secondary.externalId);
        // A blank or missing id is replaced: an active payload shows the not-available text, and
        // anything else, including a null payload, shows the fixed dash string; for example,
        // externalId "  " on an inactive payload gives "------".
        if (secondaryId == null) {
            if (info != null && TicketFiltersKt.isActive(info)) {
                secondaryId = mapper.getNotAvailableText();
            } else {
                secondaryId = "------";
            }
        }
        String secondaryText = (String) secondaryId;
        Vehicle vehicle2 = this.$tertiary;
        return new TicketListTruckBehindAhead(primaryText, secondaryText, vehicle2 == null ? null : this.this$0.orderWithPayloadDetailUiMapper.getTruckNumberText(vehicle2));
    }
}
