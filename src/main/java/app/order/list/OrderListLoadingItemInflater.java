/*
 * Inflates the loading row layout and builds its `ViewHolderOrdersLoadingBinding`, acting as the
 * `Function3` that `OrderListLoadingItem`'s delegate returns from `getInflater`. `invoke` takes
 * the inflater, the parent and an attach flag, then looks up the four required child views in
 * turn. If any is absent it throws a `NullPointerException` naming the first one it could not
 * find.
 */
package app.order.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.customer.R;

import app.ui.binding.ViewHolderOrdersLoadingBinding;

import kotlin.jvm.functions.Function3;

public final class OrderListLoadingItemInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
    public static final OrderListLoadingItemInflater INSTANCE = new OrderListLoadingItemInflater();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "p0");
        // The parent supplies layout params without attaching; the root is added to it only when
        // the flag asks for it.
        View root = inflater.inflate(R.layout.view_holder_orders_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.connectionErrorText;
        TextView connectionErrorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.connectionErrorText);
        if (connectionErrorText != null) {
            // The root must be a `ConstraintLayout`; it fills both the root slot and the layout
            // slot of the binding.
            ConstraintLayout layout = (ConstraintLayout) root;
            missingId = R.id.loadingProgress;
            ProgressBar loadingProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.loadingProgress);
            if (loadingProgress != null) {
                missingId = R.id.retryText;
                TextView retryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.retryText);
                if (retryText != null) {
                    missingId = R.id.slowConnectionText;
                    TextView slowConnectionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.slowConnectionText);
                    if (slowConnectionText != null) {
                        return new ViewHolderOrdersLoadingBinding(layout, connectionErrorText, layout, loadingProgress, retryText, slowConnectionText);
                    }
                }
            }
        }
        // Example: if `retryText` is absent, `missingId` still holds `R.id.retryText` and the
        // message ends with that view's resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public OrderListLoadingItemInflater() {
        // Arity 3, the binding class, the method name and its signature describe this object as a
        // reference to the binding's static `inflate` method.
        super(3, ViewHolderOrdersLoadingBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrdersLoadingBinding;",
                0);
    }
}
