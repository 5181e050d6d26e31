/*
 * Inflates the jobsite row layout and builds a ViewHolderJobsiteItemBinding from six child views;
 * JobsiteItemDelegate.getInflater returns the shared INSTANCE. The layout is always inflated with
 * attachToRoot false, and the view is added to the parent only when the third argument is true.
 * The children are looked up in a fixed order. The first one that is not found ends the lookup and
 * is named in a NullPointerException.
 */
package app.jobsite.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;
import app.ui.binding.ViewHolderJobsiteItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Reference to ViewHolderJobsiteItemBinding.inflate, with the view lookup done inline.
public final class JobsiteItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final JobsiteItemInflater INSTANCE = new JobsiteItemInflater();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup group = (ViewGroup) parentArg;
        // Unboxing the third argument throws a NullPointerException if it is null.
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Passing group lets the parent supply layout params, while false keeps the attach step
        // under this method's control.
        View view = inflater.inflate(R.layout.view_holder_jobsite_item, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        // missingId always holds the ID being looked up, so the error names exactly that view. For
        // example, if badge and digitalBadge are found but divider is not, missingId is
        // R.id.divider.
        int missingId = R.id.badge;
        TextView badge = (TextView) ViewBindings.findChildViewById(view, R.id.badge);
        if (badge != null) {
            missingId = R.id.digitalBadge;
            View digitalBadge = ViewBindings.findChildViewById(view, R.id.digitalBadge);
            if (digitalBadge != null) {
                missingId = R.id.divider;
                View divider = ViewBindings.findChildViewById(view, R.id.divider);
                if (divider != null) {
                    missingId = R.id.listItemIcon;
                    ImageView listItemIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.listItemIcon);
                    if (listItemIcon != null) {
                        missingId = R.id.listItemText;
                        TextView listItemText = (TextView) ViewBindings.findChildViewById(view, R.id.listItemText);
                        if (listItemText != null) {
                            missingId = R.id.listItemTextSecondary;
                            TextView listItemTextSecondary = (TextView) ViewBindings.findChildViewById(view, R.id.listItemTextSecondary);
                            if (listItemTextSecondary != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                return new ViewHolderJobsiteItemBinding((ConstraintLayout) view, badge, digitalBadge, divider, listItemIcon, listItemText, listItemTextSecondary);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public JobsiteItemInflater() {
        // Arity 3 matches invoke's three arguments; the owner, name and signature describe the
        // referenced inflate method.
        super(3, ViewHolderJobsiteItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderJobsiteItemBinding;",
                0);
    }
}
