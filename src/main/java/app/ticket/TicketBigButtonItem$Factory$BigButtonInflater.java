/*
 * Builds the big-button row binding from its layout, whose root view is itself the MaterialButton,
 * so no child lookups are needed. TicketBigButtonItem.Factory.getInflater hands out the single
 * shared INSTANCE.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.databinding.ViewHolderTicketItemBigButtonBinding;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class TicketBigButtonItem$Factory$BigButtonInflater extends FunctionReferenceImpl implements Function3 {

	public static final TicketBigButtonItem$Factory$BigButtonInflater INSTANCE = new TicketBigButtonItem$Factory$BigButtonInflater();

	@Override
	public Object invoke(Object inflaterObject, Object parentObject, Object attachObject) {
		LayoutInflater inflater = (LayoutInflater) inflaterObject;
		ViewGroup group = (ViewGroup) parentObject;
		boolean attachToParent = (Boolean) attachObject;
		Intrinsics.checkNotNullParameter(inflater, "p0");
		// The view is inflated with attach false so the parent's layout params apply. It is added
		// to group only when attachToParent is true.
		View view = inflater.inflate(R.layout.view_holder_ticket_item_big_button, group, false);
		if (attachToParent) {
			group.addView(view);
		}
		// A null root fails here with the message "rootView", before the cast.
		Objects.requireNonNull(view, "rootView");
		MaterialButton button = (MaterialButton) view;
		// The same button is passed as both the binding's root and its button field.
		return new ViewHolderTicketItemBigButtonBinding(button, button);
	}

	public TicketBigButtonItem$Factory$BigButtonInflater() {
		// Arity 3 with this signature marks the object as a reference to the binding's
		// three-argument inflate method.
		super(3, ViewHolderTicketItemBigButtonBinding.class, "inflate",
				"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemBigButtonBinding;",
				0);
	}
}
