/*
 * Reacts to spotlight pager scrolling and page changes. While the user swipes between page 0 and
 * page 1 it pins the "dismiss all" button in place, fades it, and slides the first message in from
 * a margin offset. When a page is selected it rewrites the "n of m" counter, stores the position
 * in the pager's tag for the next bind, and reports the position to the presenter.
 */
package app.spotlight;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import adapters.ViewBinder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import announcements2.NotificationActions;
import com.google.android.material.button.MaterialButton;
import com.eltara.k.customer.R;
import databinding.ViewHolderSpotlightBinding;
import app.order.list.OrderListRow;

public final class SpotlightPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    /**
     * Internal RecyclerView of the pager; may be null if it was not found, in which case the
     * scroll effects are skipped.
     */
    public final RecyclerView recyclerView;
    public final ViewHolderSpotlightBinding binding;
    public final ViewPager2 pager;
    /**
     * Parent binder; it is used as a presenter only when it also implements NotificationActions.
     */
    public final ViewBinder<OrderListRow> pageListener;

    public SpotlightPageChangeCallback(RecyclerView recyclerView, ViewHolderSpotlightBinding binding, ViewPager2 pager,
            ViewBinder<OrderListRow> pageListener) {
        super();
        this.recyclerView = recyclerView;
        this.binding = binding;
        this.pager = pager;
        this.pageListener = pageListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page left of the scroll, so 0 means the swipe is between the "dismiss
        // all" page and the first message.
        if (position == 0) {
            // Keep the "dismiss all" button in place and fade it out while its page scrolls away.
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    float alpha = 1.0F - positionOffset;
                    Button button = (MaterialButton) holder.itemView.findViewById(R.id.dismissButton);
                    if (button != null) {
                        // Shifting the button right by the scrolled pixels cancels the page
                        // movement, so it stays still while its alpha drops, for example to 0.75
                        // at a quarter of the way.
                        button.setTranslationX(positionOffsetPixels);
                        button.setAlpha(alpha);
                    }
                }
            }
            RecyclerView recyclerView1 = this.recyclerView;
            if (recyclerView1 != null) {
                RecyclerView.ViewHolder holder = recyclerView1.findViewHolderForAdapterPosition(1);
                if (holder != null) {
                    // The first message starts offset by the full margin while page 0 is showing
                    // (offset 0) and reaches 0 once fully selected (offset 1).
                    float offset = (1.0F - positionOffset)
                            * binding.rootView.getResources().getDimensionPixelSize(R.dimen.margin);
                    View itemView = holder.itemView;
                    Float translation = offset;
                    if (position != 0) {
                        translation = null;
                    }
                    itemView.setTranslationX(translation == null ? 0.0F : translation.floatValue());
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        ViewHolderSpotlightBinding binding = this.binding;
        TextView pageCounter = binding.pageCounter;
        Resources resources = binding.rootView.getResources();
        // Page 0 holds the "dismiss all" button, so it is not counted.
        Object[] formatArgs = new Object[2];
        // Clamped like the bind code, so selecting the dismiss page at 0 still shows 1.
        formatArgs[0] = String.valueOf(position < 1 ? 1 : position);
        RecyclerView.Adapter adapter = pager.getAdapter();
        // Without an adapter the total falls back to 1; otherwise the dismiss page is excluded
        // from the item count.
        formatArgs[1] = String.valueOf(adapter == null ? 1 : adapter.getItemCount() - 1);
        pageCounter.setText(resources.getString(R.string.kMCapp_spotlightCard_cardCounter, formatArgs));
        // Saved so a later first-time bind of this pager can restore the same page instead of
        // jumping to page 1.
        pager.setTag(Integer.valueOf(position));
        ViewBinder<OrderListRow> listener = pageListener;
        NotificationActions actions = (NotificationActions) (!(listener instanceof NotificationActions) ? null : listener);
        if (actions != null) {
            // Called with the raw position, so the dismiss page reports 0.
            actions.onBadgeCount(position);
        }
    }
}
