/*
 * Function object that inflates the category header layout and wraps it in
 * ViewHolderGalraBexCategoryHeaderBinding. The header list item's factory hands out its one shared
 * instance. The three arguments are the LayoutInflater, the parent ViewGroup and whether to attach
 * the new view to that parent.
 */
package galrabex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;
import com.eltara.k.customer.databinding.ViewHolderGalraBexCategoryHeaderBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class GalraBexCategoryHeaderInflater extends FunctionReferenceImpl implements Function3 {
    public static final GalraBexCategoryHeaderInflater instance = new GalraBexCategoryHeaderInflater();

    public GalraBexCategoryHeaderInflater() {
        super(3, ViewHolderGalraBexCategoryHeaderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderGalraBexCategoryHeaderBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is inflated with attachToRoot false, so the parent still supplies layout
        // params, and it is added to the parent only when the flag is true.
        View inflate = layoutInflater.inflate(R.layout.view_holder_mix_filter_category_header, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the id being looked up, so the exception names the first required view
        // that is missing. For example, if divider is found but header is not, i is R.id.header
        // and the message names the header resource.
        int i = R.id.divider;
        View findChildView = ViewBindings.findChildViewById(inflate, R.id.divider);
        if (findChildView != null) {
            i = R.id.header;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.header);
            if (textView != null) {
                return new ViewHolderGalraBexCategoryHeaderBinding((ConstraintLayout) inflate, findChildView, textView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
