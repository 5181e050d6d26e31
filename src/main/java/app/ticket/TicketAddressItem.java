/*
 * An immutable list row holding a label, an optional value and an optional action, with
 * value-based equals and hashCode over all three fields. Its nested Factory is the binding
 * delegate for this row. It supplies the shared inflater, and bind fills the two text views and
 * makes the root clickable, with a click handing the item back to the listener cast to ViewBinder.
 */
package app.ticket;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.databinding.ViewHolderTicketItemAddressBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TicketAddressItem implements TicketListItem {

	public static final Factory FACTORY = new Factory(null);
	public final String key;
	public final String value;
	public final TicketListAction action;

	public TicketAddressItem(String key, String value, TicketListAction action) {
		super();
		// key must be non-null, while value and action may be null.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
		this.key = key;
		this.value = value;
		this.action = action;
	}

	@Override
	public TicketListAction getAction() {
		return action;
	}

	@Override
	public boolean isContentSame(Diffable other) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
		return other instanceof TicketAddressItem && kotlin.jvm.internal.Intrinsics.areEqual(((TicketAddressItem) other).action, action);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TicketAddressItem)) {
			return false;
		}
		TicketAddressItem ticketListAddress = (TicketAddressItem) other;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(key, ticketListAddress.key)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(value, ticketListAddress.value)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(action, ticketListAddress.action)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// This is a fold with multiplier 31 in which null fields contribute 0. For example, key
		// "a" (97) with null value and null action gives (97*31+0)*31+0 = 93217.
		int r0 = key.hashCode() * 31;
		String str = value;
		int hashCode = (r0 + (str == null ? 0 : str.hashCode())) * 31;
		TicketListAction ticketAction = action;
		return hashCode + (ticketAction == null ? 0 : ticketAction.hashCode());
	}

	@Override
	public String toString() {
		return "TicketListAddress(key=" + key + ", value=" + value + ", action=" + action + ')';
	}

	public static final class Factory implements BindingDelegate<TicketAddressItem, Object, ViewHolderTicketItemAddressBinding> {

		/**
		 * The marker argument is unused, and FACTORY passes null.
		 */
		public Factory(DefaultConstructorMarker marker) {}

		@Override
		public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemAddressBinding> getInflater() {
			return TicketAddressItem$Factory$AddressInflater.INSTANCE;
		}

		@Override
		public void bind(ViewHolderTicketItemAddressBinding binding, TicketAddressItem item, Object listener, LifecycleOwner owner, boolean z) {
			// listener is cast unchecked to ViewBinder, so a non-null listener of another type
			// throws ClassCastException here.
			ViewBinder holder = (ViewBinder) listener;
			Intrinsics.checkNotNullParameter(binding, "<this>");
			Intrinsics.checkNotNullParameter(item, "item");
			Intrinsics.checkNotNullParameter(owner, "lifecycleOwner");
			// When the flag is true, the underline bit is OR-ed into the subtitle's existing paint
			// flags. A false flag leaves those flags as they are.
			if(z) {
				binding.subtitleText.setPaintFlags(binding.subtitleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			}
			ConstraintLayout root = binding.getRoot();
			Intrinsics.checkNotNullExpressionValue(root, "root");
			// The handler captures this holder and this item, so a click re-binds this exact item
			// through holder.bindViews.
			ExtensionKt.setOnClick(root, new AddressClickHandler(holder, item));
			binding.titleText.setText(item.key);
			binding.subtitleText.setText(item.value);
		}

		@Override
		public Class<TicketAddressItem> getItemClass() {
			return TicketAddressItem.class;
		}
	}
}
