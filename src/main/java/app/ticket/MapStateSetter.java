package app.ticket;

import java.util.Objects;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Replaces the action of a delivery location row when run, then asks the binder, if there is one,
 * to re-render that row.
 */
public final class MapStateSetter extends Lambda implements Function0 {
    public final ViewBinder<TicketListDeliveryLocation> callback;
    public final TicketListDeliveryLocation deliveryLocation;
    public final TicketListAction.NavigateToAddressAction navigateAction;

    public MapStateSetter(TicketListDeliveryLocation ticketListDeliveryLocation, TicketListAction.NavigateToAddressAction navigateToAddressAction, ViewBinder<TicketListDeliveryLocation> viewBinder) {
        super(0);
        this.deliveryLocation = ticketListDeliveryLocation;
        this.navigateAction = navigateToAddressAction;
        this.callback = viewBinder;
    }

    @Override
    public Object invoke() {
        TicketListDeliveryLocation ticketListDeliveryLocation = this.deliveryLocation;
        TicketListAction.NavigateToAddressAction navigateToAddressAction = this.navigateAction;
        // Throws NullPointerException before anything is changed when the location is null.
        Objects.requireNonNull(ticketListDeliveryLocation);
        Intrinsics.checkNotNullParameter(navigateToAddressAction, "<set-?>");
        // The location item is changed in place, so the binder reads the new action from the same
        // object it receives below.
        ticketListDeliveryLocation.action = navigateToAddressAction;
        ViewBinder<TicketListDeliveryLocation> viewBinder = this.callback;
        // With no binder, the action is stored but the views are not re-rendered.
        if (viewBinder != null) {
            viewBinder.bindViews(this.deliveryLocation);
        }
        return Unit.INSTANCE;
    }
}
