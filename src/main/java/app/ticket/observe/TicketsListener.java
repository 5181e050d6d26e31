package app.ticket.observe;

import app.comments.CommentsActions;

/**
 * Presenter-side callbacks for the ticket screen. Comment actions come in through CommentsActions.
 */
public abstract interface TicketsListener extends CommentsActions {
    public abstract void onTicketSelected(int position);

    public abstract void onTabSelected(int index);

    public abstract void onRetry();

    public abstract void onTelnoRioShown();

    public abstract void onRefresh();

    public abstract void onPageScrolled(int position, float positionOffset);

    public abstract void onPageIdle();

    public abstract void onClose();

    public abstract void onBackPressed();
}
