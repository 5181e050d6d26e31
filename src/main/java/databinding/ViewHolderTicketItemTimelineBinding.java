/*
 * Holds a ticket timeline row: an event text, a time text and a Timeline view under a
 * ConstraintLayout root. The constructor only stores them, and getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.eltara.k.common.payload.ui.timeline.Timeline;

import androidx.viewbinding.ViewBinding;

/**
 * Timeline row of a ticket.
 */
public final class ViewHolderTicketItemTimelineBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView event;
    public final TextView time;
    /**
     * The Timeline view class comes from the shared payload UI package, not from the platform.
     */
    public final Timeline timelineItem;

    public ViewHolderTicketItemTimelineBinding(ConstraintLayout rootView, TextView event, TextView time, Timeline timelineItem) {
        this.rootView = rootView;
        this.event = event;
        this.time = time;
        this.timelineItem = timelineItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
