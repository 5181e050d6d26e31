/*
 * Builds the order share body from the order reference (given twice), the order's address and
 * date-time, and the download URL.
 */
package app.ellalix;

import app.customer.tickets.CustomerTicketsData;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function1;
import order.OrderDisplayFormatter;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class OrderShareTextProvider extends Lambda implements Function1 {
	public final EllaLixPresenter presenter;
	public final CustomerTicketsData ticket;

	public OrderShareTextProvider(EllaLixPresenter presenter, CustomerTicketsData ticket) {
		super(1);
		this.presenter = presenter;
		this.ticket = ticket;
	}

	@Override public Object invoke(Object obj) {
		String url = (String) obj;
		// The URL is passed in by ShareResultObserver and must be non-null, or this check throws.
		Intrinsics.checkNotNullParameter(url, "url");
		return this.presenter.strings.formatString(
				R.string.common_ellaLixMessage_text_orderTickets,
				this.presenter.orderReferenceText(),
				this.presenter.orderReferenceText(),
				OrderDisplayFormatter.formatOrderAddress(this.presenter.formatter, this.ticket.order, false, 2),
				this.presenter.formatter.getOrderDateTimeText(this.ticket.order),
				url
		);
	}
}
