package app.ticket;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback that passes its clickable item to the holder's bindViews. Nothing happens when
 * the holder is null, and Unit is returned either way.
 */
public final class SignatureClickHandler extends Lambda implements Function0 {

	public final ViewBinder<TicketClickableItem> holder;
	public final TicketClickableItem item;

	@Override
	public Object invoke() {
		ViewBinder<TicketClickableItem> viewHolder = holder;
		if (viewHolder != null) {
			viewHolder.bindViews(item);
		}
		return Unit.INSTANCE;
	}

	public SignatureClickHandler(ViewBinder<TicketClickableItem> viewHolder, TicketClickableItem clickableItem) {
		super(0);
		holder = viewHolder;
		item = clickableItem;
	}
}
