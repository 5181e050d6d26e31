/*
 * Models a timeline row in a ticket list: an event label, a time label and an optional
 * TimelineItemType. It also supplies the delegate that inflates and fills the row's layout. The
 * nested Inflater inflates the layout and resolves the event and time TextViews plus a Timeline
 * view. If any of these is missing, it throws a NullPointerException naming the first missing ID.
 * bind writes the two texts and passes the item type to the Timeline view only when one is set.
 * Rows match across updates by event text alone, and getAction always returns null.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;
import com.eltara.k.common.payload.ui.timeline.Timeline;
import com.eltara.k.common.payload.ui.timeline.TimelineItemType;
import com.eltara.k.customer.R;
import databinding.ViewHolderTicketItemTimelineBinding;

import java.util.Objects;

public final class TicketListTimeline implements TicketListItem {
    public static final Factory factory = new Factory();
    public final String event;
    public final String time;
    /**
     * May be null; bind then leaves the Timeline view's current type untouched.
     */
    public final TimelineItemType timelineItemType;

    public TicketListTimeline(String event, String time, TimelineItemType timelineItemType) {
        this.event = event;
        this.time = time;
        this.timelineItemType = timelineItemType;
    }

    @Override
    public TicketListAction getAction() {
        return null;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        // Matches by event text only. Two rows with the same event but a different time or type
        // match here, while equals tells them apart; any two rows that share an event text also
        // match.
        return (diffable instanceof TicketListTimeline) && Objects.equals(((TicketListTimeline) diffable).event, this.event);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketListTimeline)) {
            return false;
        }
        TicketListTimeline ticketListTimeline = (TicketListTimeline) obj;
        if (!Objects.equals(this.event, ticketListTimeline.event)) {
            return false;
        }
        if (!Objects.equals(this.time, ticketListTimeline.time)) {
            return false;
        }
        return this.timelineItemType == ticketListTimeline.timelineItemType;
    }

    @Override
    public int hashCode() {
        // event must be non-null; time and timelineItemType hash as 0 when null. Example: event
        // "A" (65) with null time and type gives (65*31+0)*31+0 = 62465.
        int hashCode = this.event.hashCode() * 31;
        String time = this.time;
        int i = 0;
        int hashCode2 = (hashCode + (time == null ? 0 : time.hashCode())) * 31;
        TimelineItemType itemType = this.timelineItemType;
        if (itemType != null) {
            i = itemType.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "TicketListTimeline(event=" + this.event + ", time=" + this.time + ", timelineItemType=" + this.timelineItemType + ')';
    }

    public static final class Factory implements BindingDelegate {

        public Factory() {
        }

        @Override
        public kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemTimelineBinding> getInflater() {
            return Inflater.INSTANCE;
        }

        @Override
        public void bind(androidx.viewbinding.ViewBinding binding, Diffable diffable, Object listener, LifecycleOwner lifecycleOwner, boolean isUpdate) {
            // The casts require this layout's binding and a TicketListTimeline item; the listener,
            // lifecycle owner and update flag are not read.
            ViewHolderTicketItemTimelineBinding bind = (ViewHolderTicketItemTimelineBinding) binding;
            TicketListTimeline ticketListTimeline = (TicketListTimeline) diffable;
            TimelineItemType itemType = ticketListTimeline.timelineItemType;
            // Skipped when the type is null, so a recycled view keeps whichever type it was last
            // given.
            if (itemType != null) {
                bind.timelineItem.setItemType(itemType);
            }
            // Both texts are set on every bind, so a null time shows as empty rather than leaving
            // an older row's value.
            bind.event.setText(ticketListTimeline.event);
            bind.time.setText(ticketListTimeline.time);
        }

        @Override
        public Class<TicketListTimeline> getItemClass() {
            return TicketListTimeline.class;
        }

        /** Inflates the item layout and looks up its required child views. */
        public static final class Inflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
            public static final Inflater INSTANCE = new Inflater();

            public Inflater() {
                super(3, ViewHolderTicketItemTimelineBinding.class, "inflate",
                        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemTimelineBinding;",
                        0);
            }

            @Override
            public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
                LayoutInflater inflater = (LayoutInflater) inflaterArg;
                ViewGroup parent = (ViewGroup) parentArg;
                boolean attachToParent = (Boolean) attachArg;
                // Inflated with attach set to false so the returned view is the layout root, not
                // the parent; attachment is done by hand below when requested.
                View root = inflater.inflate(R.layout.view_holder_ticket_item_timeline, parent, false);
                if (attachToParent) {
                    parent.addView(root);
                }
                // missingId moves ahead of each lookup, so it names the view that failed. For
                // example, if event and time resolve but timelineItem does not, the error names
                // timelineItem.
                int missingId = R.id.event;
                TextView event = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.event);
                if (event != null) {
                    missingId = R.id.time;
                    TextView time = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.time);
                    if (time != null) {
                        missingId = R.id.timelineItem;
                        // The view under this ID must be the Timeline class, or the cast throws
                        // ClassCastException.
                        Timeline timelineItem = (Timeline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.timelineItem);
                        if (timelineItem != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new ViewHolderTicketItemTimelineBinding((ConstraintLayout) root, event, time, timelineItem);
                        }
                    }
                }
                // Reached only after a failed lookup; getResourceName turns the numeric ID into
                // its package:type/name form for the error message.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
