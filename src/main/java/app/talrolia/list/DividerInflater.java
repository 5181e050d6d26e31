/*
 * Inflates the divider row layout and wraps its root view in a binding. It is packaged as a
 * three-argument function object reached through the shared INSTANCE. The untyped invoke casts its
 * arguments and hands them to the typed overload.
 */
package app.talrolia.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import com.eltara.k.customer.R;

import databinding.ViewHolderPouredVolumeDividerBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DividerInflater
extends FunctionReferenceImpl
implements Function3 {
    public static final DividerInflater INSTANCE = new DividerInflater();

    public DividerInflater() {
        super(3, ViewHolderPouredVolumeDividerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderPouredVolumeDividerBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return invoke((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final ViewHolderPouredVolumeDividerBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bl) {
        boolean attachToParent = bl;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToParent false still lets the parent supply layout params; the view
        // is added by hand below only when the flag is true.
        View view = layoutInflater.inflate(R.layout.view_holder_poured_volume_divider, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        Objects.requireNonNull(view, "rootView");
        // The same root view is passed for both constructor arguments, and no child views are
        // looked up.
        return new ViewHolderPouredVolumeDividerBinding(view, view);
    }
}
