/*
 * Inflates the loading row, whose layout root is itself the loading indicator, and wraps it in a
 * binding; it is the inflate function the loading item's delegate returns. There are no child
 * lookups, so the only requirement is that the root has the indicator type.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import databinding.ViewHolderLoadingBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LoadingItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final LoadingItemBindingInflater instance = new LoadingItemBindingInflater();

    public LoadingItemBindingInflater() {
        super(3, ViewHolderLoadingBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderLoadingBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // inflated without attaching so the parent only supplies layout params; attachToParent
        // decides whether it is added afterwards.
        View view = inflater.inflate(R.layout.view_holder_loading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // the root is then cast to BackgroundLoadingIndicator, so the layout's root element must
        // be that view type or the cast throws.
        Objects.requireNonNull(view, "rootView");
        return new ViewHolderLoadingBinding((BackgroundLoadingIndicator) view);
    }
}
