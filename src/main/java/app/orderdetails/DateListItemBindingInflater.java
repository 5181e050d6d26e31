/*
 * Inflates the date-row layout and builds its view binding, as the three-argument inflate function
 * that the date item's delegate returns. It inflates without attaching and adds the view to the
 * parent when asked. It then resolves the date header, reservation notice and paperless icon in
 * that order, and the first lookup that finds nothing makes it throw with that view's resource
 * name.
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
import databinding.ViewHolderOrderDetailDateItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DateListItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * shared instance handed out by the delegate's getInflater.
     */
    public static final DateListItemBindingInflater instance = new DateListItemBindingInflater();

    public DateListItemBindingInflater() {
        super(3, ViewHolderOrderDetailDateItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrderDetailDateItemBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // the layout root must be a ConstraintLayout, since the success path casts the root view
        // to one.
        View view = inflater.inflate(R.layout.view_holder_order_detail_date_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // tracks the id of the view being looked up, for the error message
        int missingId = R.id.dateHeader;
        TextView dateHeader = (TextView) ViewBindings.findChildViewById(view, R.id.dateHeader);
        if (dateHeader != null) {
            missingId = R.id.orderReservationInfo;
            TextView orderReservationInfo = (TextView) ViewBindings.findChildViewById(view, R.id.orderReservationInfo);
            if (orderReservationInfo != null) {
                missingId = R.id.paperless;
                ImageView paperless = (ImageView) ViewBindings.findChildViewById(view, R.id.paperless);
                if (paperless != null) {
                    return new ViewHolderOrderDetailDateItemBinding((ConstraintLayout) view, dateHeader, orderReservationInfo, paperless);
                }
            }
        }
        // reached only after a failed lookup; e.g. a layout with header and notice but no
        // paperless icon reports the paperless id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
