package app.order.list;

import android.view.View;

import app.activity.ViewAnimations;
import com.eltara.k.customer.databinding.ViewHolderOrderItemBinding;
import kotlin.jvm.internal.Ref;

/**
 * Delayed restore of a collapsed order item row: shows the row again and grows it from its current
 * height to its measured height. The shared flag is set first, so the detach listener does not run
 * the restore a second time.
 */
public final class DelayedRunnable implements Runnable {
    public final Ref.BooleanRef done;
    public final ViewHolderOrderItemBinding binding;

    public DelayedRunnable(Ref.BooleanRef done, ViewHolderOrderItemBinding binding) {
        this.done = done;
        this.binding = binding;
    }

    @Override
    public void run() {
        this.done.element = true;
        View root = this.binding.getRoot();
        root.setVisibility(View.VISIBLE);
        // 0x1F takes every default: current height, measured height, animated, 300 ms, no callback.
        ViewAnimations.animateHeight(root, 0, 0, false, 0L, null, 0x1F);
    }
}
