/*
 * An immutable list row describing a button, with an optional id, a required label, an optional
 * icon resource, an optional action and an enabled flag, all compared in equals and hashCode. The
 * nested Factory supplies the shared inflater and binds the item onto the button. A click routes
 * the item back through the listener cast to ViewBinder.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.databinding.ViewHolderTicketItemBigButtonBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class TicketBigButtonItem implements TicketListItem {

	public static final Factory FACTORY = new Factory(null);
	public final String id;
	public final String buttonText;
	public final Integer icon;
	public final TicketListAction action;
	public final boolean isEnabled;

	public TicketBigButtonItem(String str, String str2, Integer num, TicketListAction ticketAction, boolean z) {
		super();
		// Only buttonText is checked for null; id, icon and action may all be null.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "buttonText");
		id = str;
		buttonText = str2;
		icon = num;
		action = ticketAction;
		isEnabled = z;
	}

	@Override
	public TicketListAction getAction() {
		return action;
	}

	@Override
	public boolean isContentSame(Diffable diffable) {
		// Two buttons count as the same content when their ids are equal, including when both ids
		// are null. Label, icon, action and enabled state are not compared.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diffable, "other");
		return diffable instanceof TicketBigButtonItem && kotlin.jvm.internal.Intrinsics.areEqual(((TicketBigButtonItem) diffable).id, id);
	}

	@Override
	public boolean equals(java.lang.Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof TicketBigButtonItem)) {
			return false;
		}
		TicketBigButtonItem ticketListBigButton = (TicketBigButtonItem) object;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(id, ticketListBigButton.id)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(buttonText, ticketListBigButton.buttonText)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(icon, ticketListBigButton.icon)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(action, ticketListBigButton.action)) {
			return false;
		}
		if (isEnabled != ticketListBigButton.isEnabled) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// This is a fold with multiplier 31, where null fields count as 0 and isEnabled counts as
		// 1 or 0. For example, a null id, buttonText "a" (97), null icon and action, and enabled
		// true give 3007, then 93217, then 2889727, plus 1, for 2889728.
		int combineHash = ((id == null ? 0 : id.hashCode()) * 31 + buttonText.hashCode()) * 31;
		Integer num = icon;
		int r0 = (combineHash + (num == null ? 0 : num.hashCode())) * 31;
		TicketListAction ticketAction = action;
		int hashCode = (r0 + (ticketAction == null ? 0 : ticketAction.hashCode())) * 31;
		boolean z = isEnabled;
		int z2 = z ? 1 : 0;
		if (z) {
			z2 = 1;
		}
		return hashCode + z2;
	}

	@Override
	public java.lang.String toString() {
		return "TicketListBigButton(id=" + id + ", buttonText=" + buttonText + ", icon=" + icon + ", action=" + action + ", isEnabled=" + isEnabled + ')';
	}

	public static final class Factory implements BindingDelegate<TicketBigButtonItem, Object, ViewHolderTicketItemBigButtonBinding> {

		public Factory(DefaultConstructorMarker marker) {}

		@Override
		public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemBigButtonBinding> getInflater() {
			return TicketBigButtonItem$Factory$BigButtonInflater.INSTANCE;
		}

		@Override
		public void bind(ViewHolderTicketItemBigButtonBinding binding, TicketBigButtonItem item, Object listener, LifecycleOwner owner, boolean z) {
			ViewBinder holder = (ViewBinder) listener;
			Intrinsics.checkNotNullParameter(binding, "<this>");
			Intrinsics.checkNotNullParameter(item, "item");
			Intrinsics.checkNotNullParameter(owner, "lifecycleOwner");
			// A null icon is passed as resource 0, which clears any icon the reused button showed
			// before.
			binding.getRoot().setIconResource(item.icon != null ? item.icon : 0);
			// The enabled state and label are set on every bind, so a reused button never keeps a
			// previous item's values.
			binding.getRoot().setEnabled(item.isEnabled);
			binding.getRoot().setText(item.buttonText);
			MaterialButton root = binding.getRoot();
			Intrinsics.checkNotNullExpressionValue(root, "root");
			// The handler captures this holder and this item, so a click passes this exact item to
			// holder.bindViews. listener is cast unchecked to ViewBinder above.
			ExtensionKt.setOnClick(root, new BigButtonClickHandler(holder, item));
		}

		@Override
		public Class<TicketBigButtonItem> getItemClass() {
			return TicketBigButtonItem.class;
		}
	}
}
