/*
 * Adapter that shows a list of calendar items in a RecyclerView and uses each item's layout
 * resource id as its view type. getItemViewType maps the item's class to a layout.
 * onCreateViewHolder receives that same id, inflates it and builds the matching holder, so both
 * methods must list the same five item kinds in step. Item storage and binding come from
 * SimpleListAdapter, using the binder passed at construction.
 */
package app.calendar.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ListViewHolder;
import adapters.SimpleListAdapter;
import adapters.ViewBinder;
import adapters.ViewInflater;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

import app.calendar.items.CalendarItem;
import app.calendar.items.CalendarMessageItem;
import app.calendar.items.DayNumberItem;
import app.calendar.items.DayOfWeekHeaderItem;
import app.calendar.items.DividerItem;
import app.calendar.items.MonthHeaderItem;

import java.util.List;

public final class CalendarAdapter extends SimpleListAdapter {
    /**
     * Holds the same binder object that is handed to the superclass constructor.
     */
    public ViewBinder<CalendarItem> clickListener;

    public CalendarAdapter(List<CalendarItem> list, ViewBinder<CalendarItem> viewBinder) {
        super(list, viewBinder);
        this.clickListener = viewBinder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Items are read by position from the superclass list, so a position outside that list
        // fails in the list's get.
        CalendarItem calendarItem = (CalendarItem) this.getItems().get(i);
        if (calendarItem instanceof DayNumberItem) {
            return R.layout.view_holder_calendar_day;
        }
        if (calendarItem instanceof MonthHeaderItem) {
            return R.layout.view_holder_calendar_month_header;
        }
        if (calendarItem instanceof DayOfWeekHeaderItem) {
            return R.layout.view_holder_calendar_day_header;
        }
        if (calendarItem instanceof DividerItem) {
            return R.layout.view_holder_calendar_divider;
        }
        if (calendarItem instanceof CalendarMessageItem) {
            return R.layout.view_holder_calendar_message;
        }
        // Any other CalendarItem subtype has no layout, so it stops here with an exception naming
        // the position.
        throw new IllegalArgumentException("Item with " + i + " not recognised");
    }

    @Override // adapters.SimpleListAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ListViewHolder messageViewHolder;
        // The view type is itself a layout id, so it is inflated directly, before the branches
        // below pick the holder class.
        View view = ViewInflater.inflate(viewGroup, "parent", i, viewGroup, false);
        if (i != R.layout.view_holder_calendar_message) {
            if (i != R.layout.view_holder_calendar_day) {
                if (i != R.layout.view_holder_calendar_day_header) {
                    if (i != R.layout.view_holder_calendar_month_header) {
                        if (i != R.layout.view_holder_calendar_divider) {
                            // A view type that getItemViewType could not have produced is rejected
                            // here.
                            throw new IllegalArgumentException(i + " not recognised");
                        }
                        Intrinsics.checkNotNullExpressionValue(view, "view");
                        return new DividerItem.DividerViewHolder(view);
                    }
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    return new MonthHeaderItem.MonthHeaderViewHolder(view);
                }
                Intrinsics.checkNotNullExpressionValue(view, "view");
                return new DayOfWeekHeaderItem.DayOfWeekHeaderViewHolder(view);
            }
            Intrinsics.checkNotNullExpressionValue(view, "view");
            messageViewHolder = new DayNumberItem.DayNumberViewHolder(view);
        } else {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            messageViewHolder = new CalendarMessageItem.MessageViewHolder(view);
        }
        return messageViewHolder;
    }
}
