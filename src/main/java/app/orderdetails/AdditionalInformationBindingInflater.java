/*
 * Inflates the additional-information row layout and wraps it in its view binding, as the
 * three-argument inflate function that the row's delegate returns from getInflater. Each call
 * inflates without attaching and adds the view to the parent when asked. It then looks up the
 * chevron, icon and text children in that order, and the first one not found ends the call with an
 * exception naming that view's resource.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;
import databinding.ViewHolderOrderDetailAdditionalInformationBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AdditionalInformationBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * shared instance with no fields, returned by the delegate's getInflater, so each row reuses
     * the same function object.
     */
    public static final AdditionalInformationBindingInflater instance = new AdditionalInformationBindingInflater();

    public AdditionalInformationBindingInflater() {
        // arity 3 and the name and signature strings describe the binding's static inflate method
        // to the function-reference base class; invoke below does the inflating itself.
        super(3, ViewHolderOrderDetailAdditionalInformationBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrderDetailAdditionalInformationBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // inflating with attach false lets parent supply only the layout params, so the attach
        // decision stays with attachToParent below.
        View view = inflater.inflate(R.layout.view_holder_order_detail_additional_information, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // tracks the id of the view being looked up, for the error message
        int missingId = R.id.additionalInformationChevron;
        ImageView chevron = (ImageView) ViewBindings.findChildViewById(view, R.id.additionalInformationChevron);
        if (chevron != null) {
            // the root view itself is the ConstraintLayout, so the binding constructor receives it
            // twice, once as root and once as the layout field.
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = R.id.additionalInformationIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.additionalInformationIcon);
            if (icon != null) {
                missingId = R.id.additionalInformationText;
                TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.additionalInformationText);
                if (text != null) {
                    return new ViewHolderOrderDetailAdditionalInformationBinding(layout, chevron, layout, icon, text);
                }
            }
        }
        // reached only after a lookup returned null, and missingId still holds that lookup's id;
        // e.g. if chevron and icon are found but the text is absent, the message names
        // additionalInformationText.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
