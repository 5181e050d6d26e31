/*
 * Holds the three RecyclerViews of the ticket content under a root typed only as View, so callers
 * cannot count on a layout class from getRoot.
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The three item columns of a paper ticket.
 */
public final class TicketContentBinding implements ViewBinding {
    public final View rootView;
    /**
     * Each of the three lists is its own RecyclerView and needs its own adapter; nothing here
     * shares one between them.
     */
    public final RecyclerView payloadItems1;
    public final RecyclerView payloadItems2;
    public final RecyclerView payloadItems3;

    public TicketContentBinding(View rootView, RecyclerView payloadItems1, RecyclerView payloadItems2, RecyclerView payloadItems3) {
        this.rootView = rootView;
        this.payloadItems1 = payloadItems1;
        this.payloadItems2 = payloadItems2;
        this.payloadItems3 = payloadItems3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
