/*
 * Builds a ViewHolderSimpleHeaderBinding for a header row from a layout inflater, an optional
 * parent and an attach flag, and is handed out as SimpleHeaderItem.Factory's inflater. invoke
 * inflates the row unattached and attaches it only when asked. It then resolves the bottom
 * divider, the header text and the top divider in that order and throws if any of them is absent.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;
import com.eltara.k.customer.databinding.ViewHolderSimpleHeaderBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleHeaderBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance; it keeps no state.
     */
    public static final SimpleHeaderBindingInflater INSTANCE = new SimpleHeaderBindingInflater();

    public SimpleHeaderBindingInflater() {
        super(3, ViewHolderSimpleHeaderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderSimpleHeaderBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is attached by hand after inflating, so the returned root is the row; with
        // attach true the parent must not be null.
        View view = layoutInflater.inflate(R.layout.view_holder_simple_header, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(view);
        }
        // id tracks the child being resolved; if the header text is missing, the message names
        // header and topDivider is never checked.
        int id;
        id = R.id.bottomDivider;
        View view2 = ViewBindings.findChildViewById(view, R.id.bottomDivider);
        if (view2 != null) {
            id = R.id.header;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.header);
            if (textView != null) {
                id = R.id.topDivider;
                View view3 = ViewBindings.findChildViewById(view, R.id.topDivider);
                if (view3 != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return new ViewHolderSimpleHeaderBinding((ConstraintLayout)view, view2, textView, view3);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
