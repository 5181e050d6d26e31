/*
 * Operations the presenter uses to drive the ticket screen: progress, error, message and empty
 * states, tab and scale changes, and page and count queries. TelnoRioHeightCollector calls
 * setTelnoRioHeight.
 */
package app.ticket.observe;

import androidx.lifecycle.LifecycleOwner;

public abstract interface TicketsView {
    public abstract int getTicketCount();

    public abstract int getCurrentPage();

    public abstract int getPageCount();

    public abstract void setScale(float scale);

    public abstract int getSelectedPosition();

    public abstract void showMessage(String message);

    /**
     * Receives only non-null heights from TelnoRioHeightCollector.
     */
    public abstract void setTelnoRioHeight(int height);

    public abstract void showError(String message);

    public abstract void showEmptyState();

    public abstract void showTab(int position);

    public abstract void showProgress();

    public abstract void refreshTickets();

    public abstract void hideProgress();

    /**
     * Owner for lifecycle-bound observation of LiveData results.
     */
    public abstract LifecycleOwner getLifecycleOwner();

    public abstract void dismissDialog();
}
