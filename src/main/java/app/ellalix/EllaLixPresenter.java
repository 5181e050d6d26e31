/*
 * Supplies the share chooser's actions with the selected ticket, its display texts and a way to
 * start a share. findSelectedTicket matches the view model's current ticket list against the
 * current selection. orderReferenceText and ticketNumberText build on it, so each call re-reads
 * live state. observeAndShare binds a details LiveData to a ShareResultObserver, which later uses
 * the view, strings, formatter and shareMethod held here.
 */
package app.ellalix;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.activity.StringProvider;
import app.customer.tickets.CustomerTicketsData;
import app.customer.tickets.CustomerTicketsViewModel;
import app.model3.Payload;
import app.model3.ReportAccess;
import app.sharemethod.ShareMethod;
import app.ticket.observe.SelectionState;

import com.eltara.k.customer.share.chooser.ShareTarget;
import com.eltara.k.customer.share.chooser.EllaLixChooserBottomSheetDialogFragment;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import order.OrderDisplayFormatter;

import network.ViewState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for the share chooser. The view is cast to EllaLixChooserBottomSheetDialogFragment
 * throughout, so no other EllaLixView type works.
 */
public final class EllaLixPresenter implements EllaLixContract {
	/**
	 * Supplies the ticket list, the current selection and the LiveData loaders that the share
	 * actions call.
	 */
	public final CustomerTicketsViewModel repository;
	public final EllaLixView view;
	public final StringProvider strings;
	public final OrderDisplayFormatter formatter;
	/**
	 * ShareResultObserver branches on this method's ordinal once a report is ready.
	 */
	public final ShareMethod shareMethod;

	/**
	 * Only view and strings are null-checked; the other dependencies are stored as given.
	 */
	public EllaLixPresenter(CustomerTicketsViewModel customerTicketsViewModel, EllaLixView view, StringProvider baseStringProvider, OrderDisplayFormatter orderDisplayFormatter, ShareMethod shareMethod) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(baseStringProvider, "strings");
		this.repository = customerTicketsViewModel;
		this.view = view;
		this.strings = baseStringProvider;
		this.formatter = orderDisplayFormatter;
		this.shareMethod = shareMethod;
	}

	/**
	 * Returns the first ticket in the current list whose payload id equals the selected payload
	 * id. Returns null when the list value is null or nothing matches.
	 */
	public final CustomerTicketsData findSelectedTicket() {
		Iterable<CustomerTicketsData> iterable = (List) ((ViewState) this.repository.observeTickets().getValue()).getValue();
		if (iterable != null) {
			for (CustomerTicketsData next : iterable) {
				String str = next.payload.id;
				// The selection is re-read on each pass. When it is not a Selected state, the
				// comparison is against null, so only a ticket whose payload id is null could
				// match.
				Object value = this.repository.getSelectedTicket().getValue();
				SelectionState.Selected selected = null;
				if (value instanceof SelectionState.Selected) {
					selected = (SelectionState.Selected) value;
				}
				if (Intrinsics.areEqual(str, selected == null ? null : selected.payloadId)) {
					return next;
				}
			}
		}
		return null;
	}

	public final String orderReferenceText() {
		// Empty when no ticket is selected. Otherwise it is the order reference (or its item's external
		// id) formatted for the user's region, or the not-available text when there is neither.
		String str = "";
		CustomerTicketsData findSelectedTicket = findSelectedTicket();
		if (findSelectedTicket != null) {
			OrderDisplayFormatter orderDisplayFormatter = this.formatter;
			// getSiteName supplies the raw reference, and only a non-null one goes to the external
			// id formatter with the user's region.
			String str2 = orderDisplayFormatter.getSiteName(findSelectedTicket.order, findSelectedTicket.payload);
			String orderReferenceNumber = str2 == null ? null : orderDisplayFormatter.externalIdFormatter.format(str2, orderDisplayFormatter.userRepository.getUserRegion());
			if (orderReferenceNumber != null) {
				str = orderReferenceNumber;
			} else {
				str = orderDisplayFormatter.getNotAvailableText();
			}
			Intrinsics.checkNotNullExpressionValue(str, "getOrderReferenceNumber(…ory.userRegion)\n\t\t} ?: na");
		}
		return str;
	}

	/**
	 * Uses the payload's label, falling back to the not-available text. Returns empty when no
	 * ticket is selected or both are null.
	 */
	public final String ticketNumberText() {
		String str = "";
		CustomerTicketsData findSelectedTicket = findSelectedTicket();
		if (findSelectedTicket != null) {
			OrderDisplayFormatter orderDisplayFormatter = this.formatter;
			Payload payload2 = findSelectedTicket.payload;
			Objects.requireNonNull(orderDisplayFormatter);
			Intrinsics.checkNotNullParameter(payload2, "payload");
			String payloadLabel = orderDisplayFormatter.getPayloadLabel(payload2);
			if (payloadLabel == null) {
				payloadLabel = orderDisplayFormatter.getNotAvailableText();
			}
			if (payloadLabel != null) {
				str = payloadLabel;
			}
		}
		return str;
	}

	/**
	 * str becomes the share subject, and function1 turns the download URL into the share body.
	 * Binding to the view's lifecycle owner stops delivery once the fragment's view is destroyed,
	 * and each call adds another observer.
	 */
	public final void observeAndShare(LiveData<ViewState<ReportAccess>> liveData, String str, ShareTarget shareTarget2, Function1<? super String, String> function1) {
		LifecycleOwner viewLifecycleOwner = ((EllaLixChooserBottomSheetDialogFragment) this.view).getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
		liveData.observe(viewLifecycleOwner, new ShareResultObserver(this, shareTarget2, str, function1));
	}
}
