/*
 * A Kotlin function object that, when invoked, passes its stored signature item to the stored
 * ViewBinder's bindViews and does nothing if that binder is null. The result is always
 * Unit.INSTANCE, so callers get nothing back.
 */
package app.ticket;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignatureClickHandler extends Lambda implements Function0 {

	public final ViewBinder<TicketSignatureItem> holder;
	public final TicketSignatureItem item;

	@Override
	public Object invoke() {
		ViewBinder<TicketSignatureItem> viewHolder = holder;
		if (viewHolder != null) {
			viewHolder.bindViews(item);
		}
		return Unit.INSTANCE;
	}

	public SignatureClickHandler(ViewBinder<TicketSignatureItem> viewHolder, TicketSignatureItem clickableItem) {
		// Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
		super(0);
		holder = viewHolder;
		item = clickableItem;
	}
}
