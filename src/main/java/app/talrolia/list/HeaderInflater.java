/*
 * Inflates the volume header row layout and builds a binding that holds its root plus the two
 * title text views. It is a shared three-argument function object, and its untyped invoke casts
 * the arguments and delegates to the typed overload. The typed overload inflates the view detached
 * and adds it to the parent only when asked. It then looks up the children in order and throws
 * with the first missing child's resource name.
 */
package app.talrolia.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.customer.R;

import databinding.ViewHolderPouredVolumeHeaderBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class HeaderInflater
extends FunctionReferenceImpl
implements Function3 {
    public static final HeaderInflater INSTANCE = new HeaderInflater();

    public HeaderInflater() {
        super(3, ViewHolderPouredVolumeHeaderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderPouredVolumeHeaderBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return invoke((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final ViewHolderPouredVolumeHeaderBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bl) {
        boolean attachToParent = bl;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View view = layoutInflater.inflate(R.layout.view_holder_poured_volume_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Tracks the id that is reported if a required child view is missing.
        int id = R.id.headerTitle;
        TextView headerTitle = (TextView) ViewBindings.findChildViewById(view, R.id.headerTitle);
        // The lookups are nested, so id always names the first child not found. For example, if
        // headerTitle exists but placedOrderVolume does not, id has just moved to
        // placedOrderVolume and the message names that view.
        if (headerTitle != null) {
            id = R.id.placedOrderVolume;
            TextView placedOrderVolume = (TextView) ViewBindings.findChildViewById(view, R.id.placedOrderVolume);
            if (placedOrderVolume != null) {
                // The root is cast to ConstraintLayout, so the layout's root must be that type or
                // this line throws ClassCastException.
                return new ViewHolderPouredVolumeHeaderBinding((ConstraintLayout) view, headerTitle, placedOrderVolume);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
