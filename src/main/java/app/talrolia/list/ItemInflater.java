/*
 * Inflates the volume item row layout and builds its binding from the root and four required
 * children: date, ordered volume, progress bar and zero-volume text. It is the function object
 * that the item Factory returns as its inflater. The untyped invoke casts its arguments and
 * delegates to the typed overload.
 */
package app.talrolia.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.customer.R;
import com.eltara.customer.app.ui.layouts.OrderProgress;

import app.ui.binding.ViewHolderTalroLiaItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class ItemInflater
extends FunctionReferenceImpl
implements Function3 {
    public static final ItemInflater INSTANCE = new ItemInflater();

    public ItemInflater() {
        super(3, ViewHolderTalroLiaItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderTalroLiaItemBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return invoke((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final ViewHolderTalroLiaItemBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bl) {
        boolean attachToParent = bl;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is inflated detached and joins the parent only through the explicit addView
        // below, when the flag is true.
        View view = layoutInflater.inflate(R.layout.view_holder_poured_volume_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Tracks the id that is reported if a required child view is missing.
        int id = R.id.date;
        TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.date);
        // Each child that is found moves id on to the next one checked, so the exception below
        // names the first missing view. With all four present, the binding returns early and the
        // throw is never reached.
        if (date != null) {
            id = R.id.orderedVolume;
            TextView orderedVolume = (TextView) ViewBindings.findChildViewById(view, R.id.orderedVolume);
            if (orderedVolume != null) {
                id = R.id.progressBar;
                // The progress bar must be the custom OrderProgress type, which the item Factory
                // later sizes and fills.
                OrderProgress progressBar = (OrderProgress) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    id = R.id.zeroVolume;
                    TextView zeroVolume = (TextView) ViewBindings.findChildViewById(view, R.id.zeroVolume);
                    if (zeroVolume != null) {
                        return new ViewHolderTalroLiaItemBinding((ConstraintLayout) view, date, orderedVolume, progressBar, zeroVolume);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
