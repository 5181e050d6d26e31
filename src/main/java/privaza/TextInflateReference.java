/*
 * Inflates the text row layout and wraps its checkmark, divider and label views in a
 * GalraBexTextBinding. If a child cannot be found, it fails with a NullPointerException that names
 * the first missing one.
 */
package privaza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;

import app.ui.binding.GalraBexTextBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TextInflateReference extends FunctionReferenceImpl implements Function3 {
    /**
     * Single stateless instance returned by GalraBexTextFactory.getInflater.
     */
    public static final TextInflateReference INSTANCE = new TextInflateReference();

    public TextInflateReference() {
        super(3, GalraBexTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderGalraBexTextBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean z = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The layout is always inflated detached and then added to the parent only when the third
        // argument is true, so the returned binding's root is the row itself either way.
        View view = layoutInflater.inflate(R.layout.view_holder_mix_filter_text, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // Tracks the id being looked up so a missing view can be reported by name.
        int id = R.id.checkmark;
        // Lookups run in the order checkmark, divider, label, and id is advanced before each one.
        ImageView checkmark = (ImageView) ViewBindings.findChildViewById(view, R.id.checkmark);
        if (checkmark != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                id = R.id.label;
                TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.label);
                if (label != null) {
                    // The layout's root must be a ConstraintLayout or this cast throws.
                    return new GalraBexTextBinding((ConstraintLayout) view, checkmark, divider, label);
                }
            }
        }
        // Example: if the checkmark is found but the divider is missing, id stays at R.id.divider,
        // so the message ends with the divider's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
