/*
 * Builds the body of a mix share once the download URL is known. It passes the stored item
 * position, the order reference twice, the formatter's address and date-time for the order, and
 * the URL. The reference is looked up again at call time, while address and date come from the
 * ticket captured when sharing began.
 */
package app.ellalix;

import app.customer.tickets.CustomerTicketsData;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function1;
import order.OrderDisplayFormatter;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class MixShareTextProvider extends Lambda implements Function1 {
	public final EllaLixPresenter presenter;
	/**
	 * Holds the 1-based item position computed by MixShareAction, which can be 0 or null.
	 */
	public final Integer itemCount;
	public final CustomerTicketsData ticket;

	public MixShareTextProvider(EllaLixPresenter presenter, Integer itemCount, CustomerTicketsData ticket) {
		super(1);
		this.presenter = presenter;
		this.itemCount = itemCount;
		this.ticket = ticket;
	}

	@Override public Object invoke(Object obj) {
		String url = (String) obj;
		Intrinsics.checkNotNullParameter(url, "url");
		return this.presenter.strings.formatString(
				R.string.common_ellaLixMessage_text_itemTickets,
				this.itemCount,
				this.presenter.orderReferenceText(),
				this.presenter.orderReferenceText(),
				OrderDisplayFormatter.formatOrderAddress(this.presenter.formatter, this.ticket.order, false, 2),
				this.presenter.formatter.getOrderDateTimeText(this.ticket.order),
				url
		);
	}
}
