/*
 * Runnable that scrolls an OrderMessagesFragment's message list, using the fragment's hasScrolled
 * flag to tell the first scroll from later ones. On a first run with a non-negative position it
 * jumps there with a pixel offset. Otherwise, move or an earlier scroll triggers a smooth scroll
 * based on the list size. The flag is set at the end of every run, so later runs skip the jump
 * branch while it stays set.
 */
package app.ordermessages;

import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.R;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;

import java.util.List;

public final class ScrollToMessage implements Runnable {
    public final OrderMessagesFragment fragment;
    /**
     * Index to jump to on the first scroll; a negative value skips the jump.
     */
    public final int position;
    public final boolean move;
    public final List messageList;

    @Override
    public final void run() {
        OrderMessagesFragment fragment = this.fragment;
        int position = this.position;
        boolean move = this.move;
        List messageList = this.messageList;
        boolean hasScrolled = fragment.hasScrolled;
        if (!hasScrolled && position >= 0) {
            // First scroll: jump to the first unread message, leaving room for the indicator
            RecyclerView list = (RecyclerView) fragment.findViewById(R.id.messagesList);
            if (list != null) {
                list.scrollToPosition(position);
            }
            // The offset is the top scroll offset dimension minus the indicator's vertical margin
            // dimension, passed through applyDimension as a dp value and truncated to int.
            int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    fragment.getResources().getDimension(R.dimen.unread_messages_indicator_top_scroll_offset)
                    - fragment.getResources().getDimension(R.dimen.unread_message_indicator_vertical_margin),
                    fragment.getResources().getDisplayMetrics());
            // After scrollToPosition, this call sets the final position together with the offset;
            // each step is skipped if its view or layout manager is null.
            LinearLayoutManager manager = fragment.getLayoutManager();
            if (manager != null) {
                manager.scrollToPositionWithOffset(position, offset);
            }
        } else if (move) {
            // move is checked before hasScrolled, so it wins with 1.0F over 0.1F. A first run with
            // a negative position and move false scrolls nothing and only sets the flag.
            fragment.smoothScrollToPosition(1.0F, messageList.size());
        } else if (hasScrolled) {
            fragment.smoothScrollToPosition(0.1F, messageList.size());
        }
        fragment.hasScrolled = true;
    }

    public ScrollToMessage(OrderMessagesFragment fragment, int position, boolean move, List messageList) {
        this.fragment = fragment;
        this.position = position;
        this.move = move;
        this.messageList = messageList;
    }
}
