/*
 * Inflates the header row layout and wraps its root and five required child views in a
 * FourTextBinding, throwing if any of them is absent. The header delegate hands out the single
 * INSTANCE as its inflater function, and the caller invokes it with a LayoutInflater, a parent and
 * an attach flag.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FourTextBinding;
import androidx.viewbinding.ViewBindings;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadVehicleHeaderInflater extends FunctionReferenceImpl implements Function3 {
    public static final PayloadVehicleHeaderInflater INSTANCE = new PayloadVehicleHeaderInflater();

    /**
     * Declares itself a three-argument reference to a function named inflate with this signature,
     * which the Kotlin function-reference machinery uses to identify and print it.
     */
    public PayloadVehicleHeaderInflater() {
        super(3, FourTextBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderPayloadVehicleHeaderBinding;",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater)p1;
        ViewGroup parent = (ViewGroup)p2;
        boolean attachToParent = (Boolean)p3;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // attachToRoot is false so that the root gets layout params from parent but is not added
        // yet. The flag below decides whether to add it.
        View root = inflater.inflate(R.layout.view_holder_payload_vehicle_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Holds the id of the view being looked up, so a missing one can be reported by name.
        int id;
        // Views are looked up in a fixed order, and id is set before each check. If
        // truckLoadHeader is missing, truckNumberHeader and truckTotalBatchedHeader are never
        // searched and the message names truckLoadHeader.
        TextView truckEtaHeader = (TextView)ViewBindings.findChildViewById(root, id = R.id.truckEtaHeader);
        if (truckEtaHeader != null) {
            View truckHeaderDivider = ViewBindings.findChildViewById(root, id = R.id.truckHeaderDivider);
            if (truckHeaderDivider != null) {
                TextView truckLoadHeader = (TextView)ViewBindings.findChildViewById(root, id = R.id.truckLoadHeader);
                if (truckLoadHeader != null) {
                    TextView truckNumberHeader = (TextView)ViewBindings.findChildViewById(root, id = R.id.truckNumberHeader);
                    if (truckNumberHeader != null) {
                        TextView truckTotalBatchedHeader = (TextView)ViewBindings.findChildViewById(root, id = R.id.truckTotalBatchedHeader);
                        if (truckTotalBatchedHeader != null) {
                            // The root must be a ConstraintLayout, and the three header texts must
                            // be TextViews, or the casts throw ClassCastException.
                            return new FourTextBinding((ConstraintLayout)root, truckEtaHeader, truckHeaderDivider, truckLoadHeader, truckNumberHeader, truckTotalBatchedHeader);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. id then names the first view that could not be
        // found.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
