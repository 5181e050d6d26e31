/*
 * Inflates the day header layout and wraps it in a `DayHeaderBinding`, serving as the `Function3`
 * behind `OrderOverviewDateHeader`'s delegate. The inflated root is itself the only view: it must
 * be a `TextView`, and it fills both slots of the binding.
 */
package app.order.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import com.eltara.k.customer.R;

import databinding.DayHeaderBinding;

import kotlin.jvm.functions.Function3;

public final class OrderOverviewDateHeaderInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
    public static final OrderOverviewDateHeaderInflater INSTANCE = new OrderOverviewDateHeaderInflater();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating without attaching lets the parent supply layout params; the view is added only
        // when the flag asks for it.
        View root = inflater.inflate(R.layout.day_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A null root throws a `NullPointerException` with the message rootView; a root that is
        // not a `TextView` fails at the cast.
        Objects.requireNonNull(root, "rootView");
        TextView textView = (TextView) root;
        return new DayHeaderBinding(textView, textView);
    }

    public OrderOverviewDateHeaderInflater() {
        super(3, DayHeaderBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/DayHeaderBinding;",
                0);
    }
}
