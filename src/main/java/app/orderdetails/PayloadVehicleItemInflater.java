/*
 * Inflates the vehicle row layout and hands the root to VehicleItemBinding.bind, which produces
 * the binding that PayloadVehicleItem's delegate fills. The delegate hands out the single INSTANCE
 * as its inflater function.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.VehicleItemBinding;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadVehicleItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final PayloadVehicleItemInflater INSTANCE = new PayloadVehicleItemInflater();

    /**
     * Declares itself a three-argument reference to a function named inflate with this signature.
     */
    public PayloadVehicleItemInflater() {
        super(3, VehicleItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderPayloadVehicleItemBinding;",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater)p1;
        ViewGroup parent = (ViewGroup)p2;
        boolean attachToParent = (Boolean)p3;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating with attachToRoot false gives the root parent-derived layout params. It is
        // added to parent only when the flag asks for it.
        View root = inflater.inflate(R.layout.view_holder_payload_vehicle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Child lookups and any missing-view error are left to VehicleItemBinding.bind.
        return VehicleItemBinding.bind(root);
    }
}
