/*
 * Starts sharing only the selected ticket. It loads that payload's details, uses the ticket number
 * as the subject and builds the text with SingleTicketShareTextProvider. Nothing happens when no
 * ticket is selected.
 */
package app.ellalix;

import app.customer.tickets.CustomerTicketsData;
import com.eltara.k.customer.R;
import com.eltara.k.customer.share.chooser.ShareTarget;
import com.eltara.k.customer.share.chooser.EllaLixChooserBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleTicketShareAction extends Lambda implements Function0 {
	public final EllaLixChooserBottomSheetDialogFragment fragment;

	public SingleTicketShareAction(EllaLixChooserBottomSheetDialogFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override public Object invoke() {
		EllaLixPresenter sharePresenter = (EllaLixPresenter) fragment.getPresenter();
		CustomerTicketsData ticket = sharePresenter.findSelectedTicket();
		if (ticket != null) {
			// THIS_TICKET makes a QR share use the ticket-number title and the single-ticket
			// caption.
			sharePresenter.observeAndShare(
					sharePresenter.repository.loadPayloadDetails(ticket.payload.id),
					sharePresenter.strings.formatString(R.string.common_ellaLixMessage_subject_singleTicket, sharePresenter.ticketNumberText()),
					ShareTarget.THIS_TICKET,
					new SingleTicketShareTextProvider(sharePresenter, ticket)
			);
		}
		return Unit.INSTANCE;
	}
}
