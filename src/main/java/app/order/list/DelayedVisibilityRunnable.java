/*
 * Shows the slow-connection hint of a loading row once a posted delay ends. `run()` changes the
 * `TextView` only while the binding's root view is still attached to a window, so a row detached
 * in the meantime is left as it is.
 */
package app.order.list;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.ViewHolderOrdersLoadingBinding;

public final class DelayedVisibilityRunnable implements Runnable {
    public final ViewHolderOrdersLoadingBinding $viewBinding;
    public final TextView $this_with;

    public DelayedVisibilityRunnable(ViewHolderOrdersLoadingBinding viewHolderOrdersLoadingBinding, TextView textView) {
        this.$viewBinding = viewHolderOrdersLoadingBinding;
        this.$this_with = textView;
    }

    @Override
    public final void run() {
        if (this.$viewBinding.getRoot().isAttachedToWindow()) {
            TextView textView = this.$this_with;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "");
            textView.setVisibility(View.VISIBLE);
        }
    }
}
