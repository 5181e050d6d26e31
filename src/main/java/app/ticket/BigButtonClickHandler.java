/*
 * A Kotlin function object that, when invoked, passes its stored big-button item to the stored
 * ViewBinder's bindViews and does nothing if that binder is null. TicketBigButtonItem.Factory.bind
 * sets one as the button's click handler.
 */
package app.ticket;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BigButtonClickHandler extends Lambda implements Function0 {

	public final ViewBinder<TicketBigButtonItem> holder;
	public final TicketBigButtonItem item;

	@Override
	public Object invoke() {
		ViewBinder<TicketBigButtonItem> viewHolder = holder;
		if (viewHolder != null) {
			viewHolder.bindViews(item);
		}
		return Unit.INSTANCE;
	}

	public BigButtonClickHandler(ViewBinder<TicketBigButtonItem> viewHolder, TicketBigButtonItem ticketSectionBigButton) {
		// Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
		super(0);
		holder = viewHolder;
		item = ticketSectionBigButton;
	}
}
