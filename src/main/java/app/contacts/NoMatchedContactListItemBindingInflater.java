/*
 * Builds an IconRowBinding from the view_holder_add_user_no_matched_contact layout. It inflates
 * the layout, looks up four child views in turn and wraps them with the root. If one is absent it
 * throws with that view's id name.
 */
package app.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.IconRowBinding;

import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class NoMatchedContactListItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final NoMatchedContactListItemBindingInflater INSTANCE = new NoMatchedContactListItemBindingInflater();

    public NoMatchedContactListItemBindingInflater() {
        // Arity 3 matches the three arguments invoke unpacks.
        super(3, IconRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderAddUserNoMatchedContactBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated unattached; added to the parent below only when the flag is true, which then
        // needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.view_holder_add_user_no_matched_contact, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // missingId is updated before each lookup so the error names the first child not found;
        // with action and chevron present but divider absent it names divider.
        int missingId = R.id.action;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.action);
        if (textView != null) {
            missingId = R.id.chevron;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.chevron);
            if (imageView != null) {
                missingId = R.id.divider;
                View findChildView = ViewBindings.findChildViewById(inflate, R.id.divider);
                if (findChildView != null) {
                    missingId = R.id.name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                    if (textView2 != null) {
                        // Unlike the contact row, this binding needs no phoneNumber view, and the
                        // root must be a ConstraintLayout.
                        return new IconRowBinding((ConstraintLayout) inflate, textView, imageView, findChildView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
