package app.calendar.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.customer.calendar.CalendarFragment;
import com.eltara.k.customer.R;

import kotlin.jvm.functions.Function1;

/**
 * Posted on the calendar list after its adapter is first set: hands the number of rows laid out
 * on screen to the action (ScrollToSelectionAction, which centres the selected day with it).
 * Does nothing when the list is gone.
 */
public final class ItemsCountedRunnable implements Runnable {
    public final CalendarFragment fragment;
    public final Function1<Object, Object> onItemsCounted;

    public ItemsCountedRunnable(CalendarFragment fragment, Function1 onItemsCounted) {
        this.fragment = fragment;
        this.onItemsCounted = onItemsCounted;
    }

    @Override
    public void run() {
        RecyclerView list = (RecyclerView) fragment.findCachedView(R.id.calendarRecyclerView);
        if (list != null) {
            onItemsCounted.invoke(list.getChildCount());
        }
    }
}
