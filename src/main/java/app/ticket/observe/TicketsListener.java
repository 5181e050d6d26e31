/*
 * Callbacks the ticket screen sends to its presenter, in addition to the comment actions it
 * extends. TicketsPagerCallback calls onPageScrolled, onTicketSelected and onPageIdle.
 */
package app.ticket.observe;

import app.comments.CommentsActions;

public abstract interface TicketsListener extends CommentsActions {
    public abstract void onTicketSelected(int position);

    public abstract void onScrolled(int scrollY);

    public abstract void onRetry();

    public abstract void onTelnoRioShown();

    public abstract void onRefresh();

    /**
     * positionOffset is ViewPager2's fraction from 0 up to 1 toward the next page.
     */
    public abstract void onPageScrolled(int position, float positionOffset);

    public abstract void onPageIdle();

    public abstract void onPagerReady();

    public abstract void onViewCreated();

    public abstract void onBackPressed();
}
