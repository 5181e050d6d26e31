/*
 * Runs an action when the order row's root view leaves the window, unless a shared BooleanRef is
 * set. The listener removes itself on the first detach, so it fires once per registration. It
 * cancels any pending post of the same action before running it.
 */
package app.order.list;

import android.os.Handler;
import android.view.View;

import app.ui.binding.ViewHolderOrderBinding;
import kotlin.jvm.internal.Ref;

public final class RunOnDetachBindingListener implements View.OnAttachStateChangeListener {
    public final ViewHolderOrderBinding binding;
    public final Runnable action;
    public final Ref.BooleanRef stateFlag;

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    public RunOnDetachBindingListener(ViewHolderOrderBinding binding, Runnable runnable, Ref.BooleanRef flag) {
        this.binding = binding;
        this.action = runnable;
        this.stateFlag = flag;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // The listener is registered on the root view, so it is removed from there.
        this.binding.getRoot().removeOnAttachStateChangeListener(this);
        // The expandable view's handler can be null, so pending callbacks are cancelled only when
        // one exists.
        Handler handler = this.binding.expandable.getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.action);
        }
        if (!this.stateFlag.element) {
            this.action.run();
        }
    }
}
