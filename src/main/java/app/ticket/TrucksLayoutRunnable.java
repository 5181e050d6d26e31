package app.ticket;

import android.animation.LayoutTransition;

import databinding.ViewHolderTicketItemTrucksBehindAheadBinding;

/**
 * Posted by the trucks-behind/ahead row after an update bind: gives the row's root a fresh
 * LayoutTransition again, so only the update itself was not animated.
 */
public final class TrucksLayoutRunnable implements Runnable {
    public final ViewHolderTicketItemTrucksBehindAheadBinding binding;

    public TrucksLayoutRunnable(ViewHolderTicketItemTrucksBehindAheadBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        this.binding.rootView.setLayoutTransition(new LayoutTransition());
    }
}
