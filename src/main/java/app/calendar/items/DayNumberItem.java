package app.calendar.items;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.eltara.k.customer.R;
import com.eltara.k.customer.calendar.items.CalendarDayTextView;

import adapters.ListViewHolder;
import adapters.Entry;
import adapters.ViewBinder;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDate;

/**
 * This class models a date of the calendar. This item holds all the properties that determine how the corresponding
 * calendar grid cell is rendered.
 */
public final class DayNumberItem implements CalendarItem {
  public final LocalDate date;

  /** Whether the [dayNumber] of the date is today. */
  public final boolean isToday;

  /** Whether the current [dayNumber] is marked as the start date. */
  public boolean isStartDay;

  /** Whether the current [dayNumber] is marked as within the date range. */
  public boolean isWithinDayRange;

  /** Whether the current [dayNumber] is marked as the end date. */
  public boolean isEndDay;

  /** Whether the current [dayNumber] is shown; otherwise its cell stays empty. */
  public final boolean isVisible;

  /** Whether the current [dayNumber] is among the selected dates range. */
  public boolean isSelected;

  /** Whether the current [dayNumber] can be selected. */
  public final boolean isSelectable;

  /** The font resource id to be applied on the day number. */
  public final int font;

  /** Number of span cells an item takes in the calendar grid. */
  public final int spanSize;

  /**
   * The selection flags are mutable, but equals and hashCode read them. Changing them on an item
   * held in a hash-based collection leaves it under its old hash.
   */
  public DayNumberItem(
      LocalDate date,
      boolean isToday,
      boolean isStartDay,
      boolean isWithinDayRange,
      boolean isEndDay,
      boolean isVisible,
      boolean isSelected,
      boolean isSelectable,
      int font) {
    this.date = date;
    this.isToday = isToday;
    this.isStartDay = isStartDay;
    this.isWithinDayRange = isWithinDayRange;
    this.isEndDay = isEndDay;
    this.isVisible = isVisible;
    this.isSelected = isSelected;
    this.isSelectable = isSelectable;
    this.font = font;
    // Always one cell; span size is not a constructor parameter.
    this.spanSize = 1;
  }

  @Override
  public boolean isSameContent(Entry other) {
    Intrinsics.checkNotNullParameter(other, "other");
    if (other instanceof DayNumberItem that) {
      // Only the date is compared here, while equals compares every field. Two items for one date
      // with different flags match as content but are not equal.
      return Intrinsics.areEqual(this.date, that.date);
    } else {
      return false;
    }
  }

  @Override
  public int getSpanSize() {
    return this.spanSize;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof DayNumberItem)) return false;

    final var it = (DayNumberItem) other;
    if (!Intrinsics.areEqual(this.date, it.date)) return false;
    if (this.isToday != it.isToday) return false;
    if (this.isStartDay != it.isStartDay) return false;
    if (this.isWithinDayRange != it.isWithinDayRange) return false;
    if (this.isEndDay != it.isEndDay) return false;
    if (this.isVisible != it.isVisible) return false;
    if (this.isSelected != it.isSelected) return false;
    if (this.isSelectable != it.isSelectable) return false;
    if (this.font != it.font) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, with each boolean counted as 1 or 0. A null date throws
    // NullPointerException here.
    return (((((((this.date.hashCode() * 31
        + (this.isToday ? 1 : 0))
        * 31
        + (this.isStartDay ? 1 : 0))
        * 31
        + (this.isWithinDayRange ? 1 : 0))
        * 31
        + (this.isEndDay ? 1 : 0))
        * 31
        + (this.isVisible ? 1 : 0))
        * 31
        + (this.isSelected ? 1 : 0))
        * 31
        + (this.isSelectable ? 1 : 0))
        * 31
        + this.font;
  }

  @Override
  public String toString() {
    return new StringBuilder()
        .append("DayNumber(")
        .append("date=")
        .append(this.date)
        .append(", ")
        .append("isToday=")
        .append(this.isToday)
        .append(", ")
        .append("isStartDay=")
        .append(this.isStartDay)
        .append(", ")
        .append("isWithinDayRange=")
        .append(this.isWithinDayRange)
        .append(", ")
        .append("isEndDay=")
        .append(this.isEndDay)
        .append(", ")
        .append("isVisible=")
        .append(this.isVisible)
        .append(", ")
        .append("isSelected=")
        .append(this.isSelected)
        .append(", ")
        .append("isSelectable=")
        .append(this.isSelectable)
        .append(", ")
        .append("font=")
        .append(this.font)
        .append(')')
        .toString();
  }

  /**
   * This class models the item responsible to display a date of the month, and to set up its click listener.
   * <p>
   * The corresponding view is enabled or disabled depending on whether the date can be selected.
   */
  public static final class DayNumberViewHolder extends ListViewHolder {

    public DayNumberViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bindItem(Entry item, ViewBinder callbacks) {
      final DayNumberItem date = (DayNumberItem) item;

      Intrinsics.checkNotNullParameter(date, "item");

      bindDayNumber(date);

      // A new dispatcher holding this item and holder is attached on every bind.
      final var clickDispatcher = new DayClickListener(callbacks, date, this);

      this.itemView.setOnClickListener(clickDispatcher);
    }

    /**
     * Refreshes the day number if there's a need to do so.
     *
     * @param item the generic entry item that will be casted to {@link DayNumberItem} to be displayed.
     */
    @Override
    public void updateItem(Entry item, ViewBinder callbacks) {
      // Only the rendering is refreshed. The click listener from the last bindItem stays and still
      // holds the item passed then.
      bindDayNumber((DayNumberItem) item);
    }

    /** Binds the rendering properties for the date. */
    public void bindDayNumber(DayNumberItem dayData) {
      Intrinsics.checkNotNullParameter(dayData, "item");

      // A hidden day keeps its grid cell but shows empty text.
      if (dayData.isVisible) {
        final var dayNumber = (CalendarDayTextView) this.itemView.findViewById(R.id.dayNumber);
        if (dayNumber != null) {
          dayNumber.setText(String.valueOf(dayData.date.getDayOfMonth()));
        }
      } else {
        final var dayNumber = (CalendarDayTextView) this.itemView.findViewById(R.id.dayNumber);
        if (dayNumber != null) {
          dayNumber.setText("");
        }
      }

      // The state flags are applied to hidden days as well. A layout without R.id.dayNumber skips
      // them silently.
      final var dayNumber = (CalendarDayTextView) this.itemView.findViewById(R.id.dayNumber);
      if (dayNumber != null) {
        dayNumber.setSelected(dayData.isSelected);
        dayNumber.setEnabled(dayData.isSelectable);
        dayNumber.setMiddle(dayData.isWithinDayRange);
        dayNumber.setStart(dayData.isStartDay);
        dayNumber.setEnd(dayData.isEndDay);
        dayNumber.setToday(dayData.isToday);
      }

      // This lookup has no null check, so the layout must contain R.id.dayNumber once a context
      // exists.
      final var context = this.itemView.getContext();
      if (context != null) {
        ((CalendarDayTextView) this.itemView.findViewById(R.id.dayNumber))
            .setTypeface(ResourcesCompat.getFont(context, dayData.font));
      }
    }

    public static final int viewType = 0;
  }
}
