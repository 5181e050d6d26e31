/*
 * Inflates the delivery-location ticket row and wraps its map view, address text and navigation
 * button in a ViewHolderTicketWaterInputBinding. The factory of TicketListDeliveryLocation hands
 * out the shared INSTANCE as its inflater. The untyped Function3 arguments are cast to the
 * inflater, the parent and the attach flag.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.order.map.TouchInterceptingMapView;
import com.eltara.k.customer.R;

import app.ui.binding2.ViewHolderTicketWaterInputBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryLocationInflater extends FunctionReferenceImpl implements Function3 {
    public static final DeliveryLocationInflater INSTANCE = new DeliveryLocationInflater();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating unattached makes inflate return the row root. The row is attached to the
        // parent below only when the flag is true.
        View inflate = layoutInflater.inflate(R.layout.view_holder_ticket_item_delivery_location, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // Views are looked up in the order addressMap, addressText, navigationButton. i follows
        // the lookup, so a missing view is reported by its resource name rather than by a bare
        // null.
        int i = R.id.addressMap;
        TouchInterceptingMapView touchInterceptingMapView = (TouchInterceptingMapView) ViewBindings.findChildViewById(inflate, R.id.addressMap);
        if (touchInterceptingMapView != null) {
            i = R.id.addressText;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.addressText);
            if (textView != null) {
                i = R.id.navigationButton;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.navigationButton);
                if (materialButton != null) {
                    // All three views were found. The root must be a ConstraintLayout for this
                    // cast to succeed.
                    return new ViewHolderTicketWaterInputBinding((ConstraintLayout) inflate, touchInterceptingMapView, textView, materialButton);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DeliveryLocationInflater() {
        // Arity 3 matches the three Function3 arguments. The strings describe the referenced
        // inflate function to Kotlin reflection.
        super(3, ViewHolderTicketWaterInputBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemDeliveryLocationBinding;", 0);
    }
}
