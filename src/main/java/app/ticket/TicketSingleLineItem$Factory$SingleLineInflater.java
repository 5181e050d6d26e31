/*
 * Builds the single-line row binding by inflating its layout, optionally adding it to the parent,
 * and then looking up the name and value text views to wrap with the root in a
 * ViewHolderTicketItemSingleLineBinding. TicketSingleLineItem.Factory.getInflater hands out the
 * single shared INSTANCE. If a child view is absent, the lookups stop and a NullPointerException
 * naming the first missing id is thrown.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.common.databinding.ViewHolderTicketItemSingleLineBinding;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TicketSingleLineItem$Factory$SingleLineInflater extends FunctionReferenceImpl implements Function3 {

	public static final TicketSingleLineItem$Factory$SingleLineInflater INSTANCE = new TicketSingleLineItem$Factory$SingleLineInflater();

	@Override
	public Object invoke(Object inflaterObject, Object parentObject, Object attachObject) {
		LayoutInflater inflater = (LayoutInflater) inflaterObject;
		ViewGroup group = (ViewGroup) parentObject;
		boolean attachToParent = (Boolean) attachObject;
		Intrinsics.checkNotNullParameter(inflater, "p0");
		// Inflating with attach false still lets the parent supply layout params, while
		// attachToParent alone decides whether the view is added to group.
		View view = inflater.inflate(R.layout.view_holder_ticket_item_single_line, group, false);
		if (attachToParent) {
			group.addView(view);
		}
		// missingId always holds the id currently being looked up. If ticketContentName is found
		// but ticketContentValue is not, the message names ticketContentValue.
		int missingId = R.id.ticketContentName;
		TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.ticketContentName);
		if (nameView != null) {
			missingId = R.id.ticketContentValue;
			TextView valueView = (TextView) ViewBindings.findChildViewById(view, R.id.ticketContentValue);
			if (valueView != null) {
				return new ViewHolderTicketItemSingleLineBinding((ConstraintLayout) view, nameView, valueView);
			}
		}
		// getResourceName turns the failing id into its full resource name for the exception
		// message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public TicketSingleLineItem$Factory$SingleLineInflater() {
		// Arity 3 and the inflate signature describe this object as a reference to the binding's
		// three-argument inflate method.
		super(3, ViewHolderTicketItemSingleLineBinding.class, "inflate",
				"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemSingleLineBinding;",
				0);
	}
}
