/*
 * Function object that inflates a category row layout and wraps it in
 * ViewHolderGalraBexCategoryItemBinding. The binding holds the root ConstraintLayout, the category
 * text, the chevron image, the divider view and the selected-item text. GalraBexCategoryListItem's
 * factory returns its one shared instance. Callers pass a LayoutInflater, the parent ViewGroup and
 * whether to attach.
 */
package galrabex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;
import com.eltara.k.customer.databinding.ViewHolderGalraBexCategoryItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class GalraBexCategoryInflater extends FunctionReferenceImpl implements Function3 {
    public static final GalraBexCategoryInflater instance = new GalraBexCategoryInflater();

    public GalraBexCategoryInflater() {
        super(3, ViewHolderGalraBexCategoryItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderGalraBexCategoryItemBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is inflated unattached and added to the parent only when the third argument is
        // true.
        View inflate = layoutInflater.inflate(R.layout.view_holder_mix_filter_category_item, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // The four lookups run in the order category, chevron, divider, selectedItem, and i moves
        // to each id just before its lookup. The first lookup that returns null stops the chain,
        // and its resource name goes into the NullPointerException. For example, a layout that
        // lacks only the chevron fails with the chevron's resource name, even though divider and
        // selectedItem exist.
        int i = R.id.category;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.category);
        if (textView != null) {
            i = R.id.chevron;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.chevron);
            if (imageView != null) {
                i = R.id.divider;
                View findChildView = ViewBindings.findChildViewById(inflate, R.id.divider);
                if (findChildView != null) {
                    i = R.id.selectedItem;
                    TextView selectedItemView = (TextView) ViewBindings.findChildViewById(inflate, R.id.selectedItem);
                    if (selectedItemView != null) {
                        return new ViewHolderGalraBexCategoryItemBinding((ConstraintLayout) inflate, textView, imageView, findChildView, selectedItemView);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
