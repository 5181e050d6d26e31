/*
 * Inflates the check-mark ticket row layout and wraps its views in an ImageTextBinding. The
 * factory of TicketListCheckMark hands out the shared INSTANCE as its inflater. The three
 * arguments arrive untyped through Function3 and are cast to the inflater, the parent and the
 * attach flag.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.ImageTextBinding;
import androidx.viewbinding.ViewBindings;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CheckMarkInflater extends FunctionReferenceImpl implements Function3 {
    public static final CheckMarkInflater INSTANCE = new CheckMarkInflater();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false and then adding the view by hand when the flag is true
        // keeps the returned view as the row root. The ConstraintLayout cast below therefore holds
        // in both cases.
        View inflate = layoutInflater.inflate(R.layout.view_holder_ticket_item_check_mark, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i holds the ID being looked up, so the exception below names whichever view was missing.
        // checkMark is checked first, then text.
        int i = R.id.checkMark;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.checkMark);
        if (imageView != null) {
            i = R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
            if (textView != null) {
                return new ImageTextBinding((ConstraintLayout) inflate, imageView, textView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public CheckMarkInflater() {
        // Arity 3 matches the three Function3 arguments. The name and signature strings describe
        // the referenced inflate function to Kotlin reflection.
        super(3, ImageTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemCheckMarkBinding;", 0);
    }
}
