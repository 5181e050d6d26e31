package app.ticket.observe;

import androidx.viewpager2.widget.ViewPager2;

import com.eltara.k.common.payload.ticket.TicketsFragment;

/**
 * Forwards ViewPager2 page events to the presenter of the owning fragment.
 */
public final class TicketsPagerCallback extends ViewPager2.OnPageChangeCallback {
    public final TicketsFragment fragment;
    public final ViewPager2 pager;

    public TicketsPagerCallback(TicketsFragment fragment, ViewPager2 pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.fragment.getPresenter().onPageScrolled(position, positionOffset);
    }

    // Page selection is only forwarded once the pager has settled (scroll state idle).
    @Override
    public void onPageSelected(int position) {
        if (this.pager.getScrollState() == 0) {
            this.fragment.getPresenter().onTicketSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 0 is ViewPager2.SCROLL_STATE_IDLE, the same value onPageSelected checks. The presenter hears
        // onPageIdle once a drag or fling has settled.
        if (state == 0) {
            this.fragment.getPresenter().onPageIdle();
        }
    }
}
