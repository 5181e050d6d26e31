/*
 * A Kotlin function object that, when invoked, passes its stored address item to the stored
 * ViewBinder's bindViews and does nothing if that binder is null. TicketAddressItem.Factory.bind
 * attaches one to each address row's root as its click handler.
 */
package app.ticket;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddressClickHandler extends kotlin.jvm.internal.Lambda implements Function0 {

	public final ViewBinder<TicketAddressItem> holder;
	public final TicketAddressItem item;

	@Override
	public Object invoke() {
		ViewBinder<TicketAddressItem> viewHolder = holder;
		if (viewHolder != null) {
			viewHolder.bindViews(item);
		}
		return Unit.INSTANCE;
	}

	public AddressClickHandler(ViewBinder<TicketAddressItem> viewHolder, TicketAddressItem ticketListAddress) {
		// Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
		super(0);
		holder = viewHolder;
		item = ticketListAddress;
	}
}
