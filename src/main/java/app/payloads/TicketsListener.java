/*
 * Forwards status callbacks to the fragment's TicketsPresenter: completion goes to its
 * statusHandler's handleComplete and each message goes to handleMessage, with the presenter looked
 * up again on every call.
 */
package app.payloads;

import app.ui.activity.StatusListener;

import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;

import app.ticket.observe.TicketsPresenter;

public final class TicketsListener implements StatusListener {
    public final CustomerTicketsFragment fragment;

    public TicketsListener(CustomerTicketsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        ((TicketsPresenter) this.fragment.getPresenter()).statusHandler.handleComplete();
    }

    @Override
    public final void onMessage(String str) {
        ((TicketsPresenter) this.fragment.getPresenter()).statusHandler.handleMessage(str);
    }
}
