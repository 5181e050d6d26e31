/*
 * Function called with a number. It finds the index of the item that marks the current selection,
 * according to the configured selection mode, and scrolls the calendar RecyclerView to that index
 * plus half the number. The mode comes from the presenter's model and is mapped through
 * CalendarPresenter.SelectionModeCases. The list view is fetched from the presenter's view, cast
 * to CalendarFragment.
 */
package app.calendar.presenter;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.items.CalendarItem;
import app.calendar.items.DayNumberItem;

import com.eltara.k.customer.R;
import com.eltara.customer.calendar.CalendarFragment;
import com.eltara.customer.calendar.SelectionMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import kotlin.ranges.RangesKt;

public final class ScrollToSelectionAction extends Lambda implements Function1 {
    public final CalendarPresenter presenter;
    public final List<CalendarItem> items;

    public ScrollToSelectionAction(CalendarPresenter presenter, List<? extends CalendarItem> items) {
        super(1);
        this.presenter = presenter;
        this.items = (List<CalendarItem>) items;
    }

    public final Object invoke(Object value) {
        int count = ((Number) value).intValue();
        var calendar = this.presenter.getModel().getCalendarLiveData().getValue();
        SelectionMode selectionMode = calendar == null || calendar.calendarConfiguration == null ? null : calendar.calendarConfiguration.selectionMode;

        // -1 when there is no configuration or no mode; both -1 and a mapped 0 fall through to the
        // default case below.
        int mode = selectionMode == null ? -1 : CalendarPresenter.SelectionModeCases.CASE_BY_ORDINAL[selectionMode.ordinal()];

        // Index of the first matching day, -1 when no day matches
        int selectedIndex = -1;
        int index = 0;
        // Case 1 takes the first selected day, case 2 the first day that is a start day or
        // selected, and case 3 the first that is an end day or selected; non-day items never
        // match. index only advances on a miss, so after the break it holds the matching item's
        // position.
        switch (mode) {
            case 1:
                for (CalendarItem item : this.items) {
                    if (item instanceof DayNumberItem && ((DayNumberItem) item).isSelected) {
                        selectedIndex = index;
                        break;
                    }
                    index++;
                }
                break;
            case 2:
                for (CalendarItem item : this.items) {
                    boolean matches = false;
                    if (item instanceof DayNumberItem) {
                        DayNumberItem day = (DayNumberItem) item;
                        matches = day.isStartDay || day.isSelected;
                    }
                    if (matches) {
                        selectedIndex = index;
                        break;
                    }
                    index++;
                }
                break;
            case 3:
                for (CalendarItem item : this.items) {
                    boolean matches = false;
                    if (item instanceof DayNumberItem) {
                        DayNumberItem day = (DayNumberItem) item;
                        matches = day.isEndDay || day.isSelected;
                    }
                    if (matches) {
                        selectedIndex = index;
                        break;
                    }
                    index++;
                }
                break;
            default:
                selectedIndex = 0;
        }

        // Clamped to the list bounds. For example, with a number of 7 and 30 items, a match at 20
        // gives 3 + 20 = 23, and no match gives 3 - 1 = 2. A match at 28 gives 31, which is
        // clamped to 29.
        int position = RangesKt.coerceIn(count / 2 + selectedIndex, 0, this.items.size() - 1);
        RecyclerView recyclerView = (RecyclerView) ((CalendarFragment) this.presenter.view).findCachedView(R.id.calendarRecyclerView);
        recyclerView.scrollToPosition(position);
        return Unit.INSTANCE;
    }
}
