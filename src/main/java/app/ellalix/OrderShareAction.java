/*
 * Starts sharing the whole order of the selected ticket. It pairs an order-details load with an
 * order subject and an OrderShareTextProvider, and does nothing when no ticket is selected.
 */
package app.ellalix;

import app.customer.tickets.CustomerTicketsData;
import com.eltara.k.customer.R;
import com.eltara.k.customer.share.chooser.ShareTarget;
import com.eltara.k.customer.share.chooser.EllaLixChooserBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderShareAction extends Lambda implements Function0 {
	public final EllaLixChooserBottomSheetDialogFragment fragment;

	public OrderShareAction(EllaLixChooserBottomSheetDialogFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override public Object invoke() {
		EllaLixPresenter sharePresenter = (EllaLixPresenter) fragment.getPresenter();
		CustomerTicketsData ticket = sharePresenter.findSelectedTicket();
		if (ticket != null) {
			// ticket.order is dereferenced without a check, so the selected ticket must carry an
			// order. THIS_ORDER makes a QR share use the order-reference title.
			sharePresenter.observeAndShare(
					sharePresenter.repository.loadOrderDetails(ticket.order.id),
					sharePresenter.strings.formatString(R.string.common_ellaLixMessage_subject_orderTickets, sharePresenter.orderReferenceText()),
					ShareTarget.THIS_ORDER,
					new OrderShareTextProvider(sharePresenter, ticket)
			);
		}
		return Unit.INSTANCE;
	}
}
