/*
 * Builds a ContactListItemBinding from the view_holder_add_user_contact layout. It inflates the
 * layout, looks up the five child views the binding needs and wraps them with the root. If any
 * child is absent it throws with the name of that view's id.
 */
package app.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ContactListItemBinding;

import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class ContactListItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ContactListItemBindingInflater INSTANCE = new ContactListItemBindingInflater();

    public ContactListItemBindingInflater() {
        // Arity 3 matches the inflater, parent and attach flag that invoke unpacks.
        super(3, ContactListItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderAddUserContactBinding;", 0);
    }

    @Override // Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated without attaching so the root can be checked first; the view is added to the
        // parent below only when the flag is true.
        View inflate = layoutInflater.inflate(R.layout.view_holder_add_user_contact, viewGroup, false);
        if (booleanValue) {
            // When the flag is true the parent must not be null, since addView is called on it.
            viewGroup.addView(inflate);
        }
        // missingId is moved forward before each lookup, so on failure it names the first child
        // not found; for example, if action is found but chevron is not, the error names chevron.
        int missingId = R.id.action;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.action);
        if (textView != null) {
            missingId = R.id.chevron;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.chevron);
            if (imageView != null) {
                missingId = R.id.divider;
                View appView = ViewBindings.findChildViewById(inflate, R.id.divider);
                if (appView != null) {
                    missingId = R.id.name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                    if (textView2 != null) {
                        missingId = R.id.phoneNumber;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.phoneNumber);
                        if (textView3 != null) {
                            // The root is cast to ConstraintLayout, so the layout's root must be
                            // one.
                            return new ContactListItemBinding(
                                    (ConstraintLayout) inflate,
                                    textView,
                                    imageView,
                                    appView,
                                    textView2,
                                    textView3
                            );
                        }
                    }
                }
            }
        }
        // The resource name of the missing id makes the error point at the exact view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
