/*
 * Inflates the jobsite header layout and builds a ViewHolderJobsiteHeaderItemBinding from its
 * companyName and dividerBottom children. SelectableItemsHeaderDelegate.getInflater returns the
 * shared INSTANCE. The lookup follows the same pattern as the row inflater, but checks two views
 * instead of six.
 */
package app.jobsite.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;
import com.eltara.k.customer.databinding.ViewHolderJobsiteHeaderItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Reference to ViewHolderJobsiteHeaderItemBinding.inflate, with the view lookup done inline.
public final class SelectableItemsHeaderInflater extends FunctionReferenceImpl implements Function3 {
    public static final SelectableItemsHeaderInflater INSTANCE = new SelectableItemsHeaderInflater();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup group = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating with attachToRoot false lets the parent supply layout params, while the add
        // below stays conditional.
        View view = inflater.inflate(R.layout.view_holder_jobsite_header_item, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        // missingId moves forward with each lookup, so if companyName is found but dividerBottom
        // is not, the error reports R.id.dividerBottom.
        int missingId = R.id.companyName;
        TextView companyName = (TextView) ViewBindings.findChildViewById(view, R.id.companyName);
        if (companyName != null) {
            missingId = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(view, R.id.dividerBottom);
            if (dividerBottom != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return new ViewHolderJobsiteHeaderItemBinding((ConstraintLayout) view, companyName, dividerBottom);
            }
        }
        // getResourceName turns the ID into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SelectableItemsHeaderInflater() {
        // Arity 3 matches invoke's three arguments; the owner, name and signature describe the
        // referenced inflate method.
        super(3, ViewHolderJobsiteHeaderItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderJobsiteHeaderItemBinding;",
                0);
    }
}
