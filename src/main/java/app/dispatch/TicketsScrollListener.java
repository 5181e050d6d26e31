/*
 * Forwards vertical scroll changes of the tickets fragment's scroll container to that fragment's
 * presenter as the new offset.
 */
package app.dispatch;

import androidx.core.widget.NestedScrollView;

import com.eltara.k.common.payload.ticket.TicketsFragment;

import kotlin.reflect.KProperty;

/**
 * Scrolling of the ticket screen's scroll container (moved out of CallbackDispatcher, selector 20).
 */
public final class TicketsScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final Object target;

    public TicketsScrollListener(TicketsFragment ticketsFragment) {
        target = ticketsFragment;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TicketsFragment ticketsFragment = (TicketsFragment) this.target;
        KProperty[] bindingProperties = TicketsFragment.bindingProperties;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketsFragment, "this$0");
        // A horizontal-only scroll leaves scrollY equal to oldScrollY and is dropped. A move from
        // 0 to 120 calls onScrolled(120) once.
        if (scrollY != oldScrollY) {
            ticketsFragment.getPresenter().onScrolled(scrollY);
        }
    }

}
