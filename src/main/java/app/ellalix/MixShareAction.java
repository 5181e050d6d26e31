/*
 * Starts sharing the order item that the selected ticket belongs to. It finds the ticket through
 * the fragment's presenter and works out the item's position within the order. It then hands a
 * payment-details load, a subject and a MixShareTextProvider to observeAndShare. Nothing happens
 * when no ticket is selected or the payload has no order item id.
 */
package app.ellalix;

import app.customer.tickets.CustomerTicketsData;
import app.orders.request.Order;
import app.orders.request.OrderItem;
import app.orders.request.Product2;
import com.eltara.k.customer.R;
import com.eltara.k.customer.share.chooser.ShareTarget;
import com.eltara.k.customer.share.chooser.EllaLixChooserBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public final class MixShareAction extends Lambda implements Function0 {
	public final EllaLixChooserBottomSheetDialogFragment fragment;

	public MixShareAction(EllaLixChooserBottomSheetDialogFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override public Object invoke() {
		EllaLixPresenter sharePresenter = (EllaLixPresenter) fragment.getPresenter();
		CustomerTicketsData ticket = sharePresenter.findSelectedTicket();
		if (ticket != null) {
			String mixId = ticket.payload.orderItemId;
			if (mixId != null) {
				Order order = ticket.order;
				// 1-based position of the matching order item; 0 if none matches, null without items
				Integer itemIndex = null;
				if (order != null) {
					List<OrderItem> items = order.items;
					if (items != null) {
						Iterator<OrderItem> iterator = items.iterator();
						int index = 0;
						while (true) {
							// Items whose product id differs are counted until one matches, and a
							// match at 0-based index k gives itemIndex k+1. For example, ids a, b,
							// c with mixId b give 2. Running out of items sets index to -1.
							if (iterator.hasNext()) {
								Product2 product = iterator.next().product;
								if (!Intrinsics.areEqual(product == null ? null : product.id, mixId)) {
									index++;
									continue;
								}
							} else {
								index = -1;
							}
							itemIndex = index + 1;
							break;
						}
					}
				}
				// The same itemIndex feeds both the subject and the text provider, so both show
				// one position.
				sharePresenter.observeAndShare(
						sharePresenter.repository.loadPaymentDetails(mixId),
						sharePresenter.strings.formatString(R.string.common_ellaLixMessage_subject_itemTickets, itemIndex, sharePresenter.orderReferenceText()),
						ShareTarget.THIS_MIX,
						new MixShareTextProvider(sharePresenter, itemIndex, ticket)
				);
			}
		}
		return Unit.INSTANCE;
	}
}
