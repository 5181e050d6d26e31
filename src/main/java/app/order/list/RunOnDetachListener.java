/*
 * On detach, unregisters from the root of a ViewHolderOrderItemBinding, cancels pending posts of
 * the action on the root's handler, and runs the action unless the shared flag is set.
 */
package app.order.list;

import android.view.View;

import com.eltara.k.customer.databinding.ViewHolderOrderItemBinding;
import kotlin.jvm.internal.Ref;

public final class RunOnDetachListener implements View.OnAttachStateChangeListener {
    public final Runnable action;
    public final ViewHolderOrderItemBinding holder;
    public final Ref.BooleanRef stateFlag;

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    public RunOnDetachListener(ViewHolderOrderItemBinding binding, Runnable runnable, Ref.BooleanRef flag) {
        this.holder = binding;
        this.action = runnable;
        this.stateFlag = flag;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        this.holder.getRoot().removeOnAttachStateChangeListener(this);
        this.holder.getRoot().getHandler().removeCallbacks(this.action);
        // The flag is a shared BooleanRef, so any other holder can suppress this run by setting it
        // true.
        if (!this.stateFlag.element) {
            this.action.run();
        }
    }
}
