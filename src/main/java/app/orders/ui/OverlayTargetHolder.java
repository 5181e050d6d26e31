/*
 * Holds an overlay view, a weakly held target RecyclerView that setVictim swaps, and an adapter
 * observer that redraws the overlay.
 */
package app.orders.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public final class OverlayTargetHolder<T extends View & ItemAnimationListener> {
    public final T overlay;
    public final RecyclerView.AdapterDataObserver dataObserver;
    public WeakReference<RecyclerView> victimRef;

    public OverlayTargetHolder(T view, WeakReference<RecyclerView> weakReference) {
        this.overlay = view;
        this.victimRef = weakReference;

        this.dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payloads) {
                OverlayTargetHolder.this.overlay.invalidate();
            }
        };
    }
}
