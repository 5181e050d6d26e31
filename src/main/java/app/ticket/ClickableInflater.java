/*
 * Inflates the clickable ticket row layout and wraps its root and two text views in a
 * ConstraintTwoTextBinding. The factory of TicketListClickable hands out the shared INSTANCE as
 * its inflater. The untyped Function3 arguments are cast to the inflater, the parent and the
 * attach flag.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.ConstraintTwoTextBinding;
import androidx.viewbinding.ViewBindings;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableInflater extends FunctionReferenceImpl implements Function3 {
    public static final ClickableInflater INSTANCE = new ClickableInflater();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false so that inflate returns the row root itself, not the parent. The
        // row is added to the parent by hand only when the flag asks for it.
        View inflate = layoutInflater.inflate(R.layout.view_holder_ticket_item_clickable, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // ticketContentName is looked up first, then ticketContentValue. i always holds the ID
        // under lookup, so the exception names the first one that is absent.
        int i = R.id.ticketContentName;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.ticketContentName);
        if (textView != null) {
            i = R.id.ticketContentValue;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.ticketContentValue);
            if (textView2 != null) {
                // The root is cast to ConstraintLayout, so the layout's root element must be one,
                // or the cast throws ClassCastException.
                return new ConstraintTwoTextBinding((ConstraintLayout) inflate, textView, textView2);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ClickableInflater() {
        // Arity 3 matches the three Function3 arguments. The strings describe the referenced
        // inflate function to Kotlin reflection.
        super(3, ConstraintTwoTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemClickableBinding;", 0);
    }
}
