/*
 * Inflates the pouring performance header layout and wraps its root and five required child views
 * in a TitleDetailBinding, throwing if any of them is absent. The header delegate hands out the
 * single INSTANCE as its inflater function, and the caller invokes it with a LayoutInflater, a
 * parent and an attach flag.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.TitleDetailBinding;
import androidx.viewbinding.ViewBindings;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PouringPerformanceHeaderInflater extends FunctionReferenceImpl implements Function3 {
    public static final PouringPerformanceHeaderInflater INSTANCE = new PouringPerformanceHeaderInflater();

    /**
     * Declares itself a three-argument reference to a function named inflate with this signature,
     * which the Kotlin function-reference machinery uses to identify and print it.
     */
    public PouringPerformanceHeaderInflater() {
        super(3, TitleDetailBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderActualPouringPerformanceHeaderBinding;",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater)p1;
        ViewGroup parent = (ViewGroup)p2;
        boolean attachToParent = (Boolean)p3;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // attachToRoot is false so that the root takes layout params from parent without being
        // added. The flag below decides whether to add it.
        View root = inflater.inflate(R.layout.view_holder_actual_pouring_performance_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Holds the id of the view being looked up, so a missing one can be reported by name.
        int id;
        // The five views are searched in order, and id is updated before each check. If
        // deliveryRatePerformance is missing, the last two lookups never run and the message names
        // deliveryRatePerformance.
        View bottomDivider = ViewBindings.findChildViewById(root, id = R.id.bottomDivider);
        if (bottomDivider != null) {
            TextView deliveryRateHeader = (TextView)ViewBindings.findChildViewById(root, id = R.id.deliveryRateHeader);
            if (deliveryRateHeader != null) {
                TextView deliveryRatePerformance = (TextView)ViewBindings.findChildViewById(root, id = R.id.deliveryRatePerformance);
                if (deliveryRatePerformance != null) {
                    TextView deliveryRateTypeHeader = (TextView)ViewBindings.findChildViewById(root, id = R.id.deliveryRateTypeHeader);
                    if (deliveryRateTypeHeader != null) {
                        View topDivider = ViewBindings.findChildViewById(root, id = R.id.topDivider);
                        if (topDivider != null) {
                            // The root must be a ConstraintLayout, and the three delivery-rate
                            // views must be TextViews, or the casts throw ClassCastException.
                            return new TitleDetailBinding((ConstraintLayout)root, bottomDivider, deliveryRateHeader, deliveryRatePerformance, deliveryRateTypeHeader, topDivider);
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. The resource name of the first missing id
        // goes into the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
