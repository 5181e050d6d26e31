/*
 * Builds the signature row binding by inflating its layout, optionally adding it to the parent,
 * and then looking up seven required child views in a fixed order to wrap with the root in a
 * ViewHolderTicketItemSignatureBinding. The lookups nest so that each one runs only after the
 * previous view was found. The first absent view stops the chain, and the NullPointerException
 * thrown at the end names its id. TicketSignatureItem.Factory.getInflater hands out the single
 * shared INSTANCE.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.common.app.ui.OutlinedTextView;
import com.eltara.k.common.databinding.ViewHolderTicketItemSignatureBinding;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TicketSignatureItem$Factory$SignatureInflater extends FunctionReferenceImpl implements Function3 {

	public static final TicketSignatureItem$Factory$SignatureInflater INSTANCE = new TicketSignatureItem$Factory$SignatureInflater();

	@Override
	public Object invoke(Object inflaterObject, Object parentObject, Object attachObject) {
		LayoutInflater inflater = (LayoutInflater) inflaterObject;
		ViewGroup group = (ViewGroup) parentObject;
		boolean attachToParent = (Boolean) attachObject;
		Intrinsics.checkNotNullParameter(inflater, "p0");
		// The view is inflated with attach false so the parent's layout params apply.
		// attachToParent alone decides whether the view is added to group.
		View view = inflater.inflate(R.layout.view_holder_ticket_item_signature, group, false);
		if (attachToParent) {
			group.addView(view);
		}
		// missingId is advanced just before each lookup, so it always names the view being
		// searched. For example, if signatureDate is absent, the chain exits with missingId set to
		// signatureDate and the later views are never looked up.
		int missingId = R.id.locationHolder;
		ConstraintLayout locationHolder = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.locationHolder);
		if (locationHolder != null) {
			missingId = R.id.signatureCoordinates;
			OutlinedTextView coordinatesView = (OutlinedTextView) ViewBindings.findChildViewById(view, R.id.signatureCoordinates);
			if (coordinatesView != null) {
				missingId = R.id.signatureDate;
				TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.signatureDate);
				if (dateView != null) {
					missingId = R.id.signatureImage;
					ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.signatureImage);
					if (imageView != null) {
						missingId = R.id.signatureLocation;
						ImageView locationView = (ImageView) ViewBindings.findChildViewById(view, R.id.signatureLocation);
						if (locationView != null) {
							missingId = R.id.signatureLocationMarker;
							ImageView markerView = (ImageView) ViewBindings.findChildViewById(view,
									R.id.signatureLocationMarker);
							if (markerView != null) {
								missingId = R.id.signatureTime;
								TextView timeView = (TextView) ViewBindings.findChildViewById(view, R.id.signatureTime);
								if (timeView != null) {
									// This return is reached only when all seven views were found,
									// and the root is cast to ConstraintLayout.
									return new ViewHolderTicketItemSignatureBinding((ConstraintLayout) view, locationHolder,
											coordinatesView, dateView, imageView, locationView, markerView, timeView);
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the failing id into its full resource name for the exception
		// message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public TicketSignatureItem$Factory$SignatureInflater() {
		// Arity 3 with this signature marks the object as a reference to the binding's
		// three-argument inflate method.
		super(3, ViewHolderTicketItemSignatureBinding.class, "inflate",
				"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemSignatureBinding;",
				0);
	}
}
