/*
 * Inflates the footer row layout and wraps it in a SimpleRootBinding, throwing if any of its three
 * required child views is absent. The footer delegate hands out the single INSTANCE as its
 * inflater function, and the caller invokes it with a LayoutInflater, a parent and an attach flag.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.SimpleRootBinding;
import androidx.viewbinding.ViewBindings;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadVehicleFooterInflater extends FunctionReferenceImpl implements Function3 {
    public static final PayloadVehicleFooterInflater INSTANCE = new PayloadVehicleFooterInflater();

    /**
     * Declares itself a three-argument reference to a function named inflate with this signature,
     * which is how the Kotlin function-reference machinery identifies and prints it.
     */
    public PayloadVehicleFooterInflater() {
        super(3, SimpleRootBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderPayloadVehicleFooterBinding;",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater)p1;
        ViewGroup parent = (ViewGroup)p2;
        boolean attachToParent = (Boolean)p3;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating against parent with attachToRoot false gives the root layout params taken from
        // parent without adding it. It is added next only when the caller asks for that.
        View root = inflater.inflate(R.layout.view_holder_payload_vehicle_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Holds the id of the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup runs only after the previous one succeeded. If dividerBottom is absent,
        // dividerTop is never searched and the exception names dividerBottom.
        View darkerSpacer = ViewBindings.findChildViewById(root, id = R.id.darkerSpacer);
        if (darkerSpacer != null) {
            View dividerBottom = ViewBindings.findChildViewById(root, id = R.id.dividerBottom);
            if (dividerBottom != null) {
                View dividerTop = ViewBindings.findChildViewById(root, id = R.id.dividerTop);
                if (dividerTop != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new SimpleRootBinding((ConstraintLayout)root, darkerSpacer, dividerBottom, dividerTop);
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
