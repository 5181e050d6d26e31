/*
 * An immutable list row showing a label and an optional value, with equals and hashCode over both
 * fields and no action. Its nested Factory supplies the shared inflater and binds the two strings
 * onto the title and subtitle text views. The row gets no click handling here.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;
import app.auth.StringAppender;
import com.eltara.k.common.databinding.ViewHolderTicketItemSingleLineBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TicketSingleLineItem implements TicketListItem {

	public static final Factory FACTORY = new Factory(null);
	public final String key;
	public final String value;

	public TicketSingleLineItem(String str, String str2) {
		super();
		// key must be non-null, while value may be null.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
		key = str;
		value = str2;
	}

	@Override
	public TicketListAction getAction() {
		return null;
	}

	@Override
	public boolean isContentSame(Diffable diffable) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diffable, "other");
		// Items count as the same content when both are single-line items with equal keys, so a
		// changed value with the same key still matches.
		return diffable instanceof TicketSingleLineItem && kotlin.jvm.internal.Intrinsics.areEqual(((TicketSingleLineItem) diffable).key, key);
	}

	@Override
	public boolean equals(java.lang.Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof TicketSingleLineItem)) {
			return false;
		}
		TicketSingleLineItem ticketListSingleLine = (TicketSingleLineItem) object;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(key, ticketListSingleLine.key)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(value, ticketListSingleLine.value)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// For example, key "a" (97) with a null value gives 97*31 + 0 = 3007.
		int r0 = key.hashCode() * 31;
		String str = value;
		return r0 + (str == null ? 0 : str.hashCode());
	}

	@Override
	public String toString() {
		return StringAppender.appendAndBuild(new StringBuilder("TicketListSingleLine(key=").append(key).append(", value="), value, ')');
	}

	public static final class Factory implements BindingDelegate<TicketSingleLineItem, Object, ViewHolderTicketItemSingleLineBinding> {

		public Factory(DefaultConstructorMarker marker) {}

		@Override
		public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemSingleLineBinding> getInflater() {
			return TicketSingleLineItem$Factory$SingleLineInflater.INSTANCE;
		}

		@Override
		public void bind(ViewHolderTicketItemSingleLineBinding binding, TicketSingleLineItem item, Object listener, LifecycleOwner owner, boolean z) {
			Intrinsics.checkNotNullParameter(binding, "<this>");
			Intrinsics.checkNotNullParameter(item, "item");
			Intrinsics.checkNotNullParameter(owner, "lifecycleOwner");
			binding.titleText.setText(item.key);
			// A null value is passed straight to setText, which leaves the subtitle empty.
			binding.subtitleText.setText(item.value);
		}

		@Override
		public Class<TicketSingleLineItem> getItemClass() {
			return TicketSingleLineItem.class;
		}
	}
}
