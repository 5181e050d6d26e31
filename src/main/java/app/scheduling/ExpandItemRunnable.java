package app.scheduling;

import android.view.View;
import android.widget.LinearLayout;

import app.activity.ViewAnimations;
import app.ui.binding.ViewHolderOrderBinding;

import kotlin.jvm.internal.Ref;

/**
 * Posted expand of an order row: shows the expandable part and grows it from its current height to
 * its measured height. The shared flag is set first, so the detach listener does not run the
 * expand a second time.
 */
public final class ExpandItemRunnable implements Runnable {
    public final Ref.BooleanRef done;
    public final ViewHolderOrderBinding binding;

    public ExpandItemRunnable(Ref.BooleanRef done, ViewHolderOrderBinding binding) {
        this.done = done;
        this.binding = binding;
    }

    @Override
    public void run() {
        this.done.element = true;
        LinearLayout expandable = this.binding.expandable;
        expandable.setVisibility(View.VISIBLE);
        // 0x1F takes every default: current height, measured height, animated, 300 ms, no callback.
        ViewAnimations.animateHeight(expandable, 0, 0, false, 0L, null, 0x1F);
    }
}
