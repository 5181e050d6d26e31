package app.calendar.items;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.R;

import adapters.ListViewHolder;
import adapters.Entry;
import adapters.ViewBinder;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.Month;

/**
 * This class models a day of the week header of the calendar, one grid cell wide.
 */
public final class DayOfWeekHeaderItem implements CalendarItem {

  /**
   * Checked non-null in the constructor. Month is not checked, yet hashCode dereferences it.
   */
  public final String dayOfWeek;

  /** The month this header belongs to. */
  public final Month month;

  /** Number of span cells an item takes in the calendar grid. */
  public final int spanSize;

  public DayOfWeekHeaderItem(String dayOfWeek, Month month) {
    Intrinsics.checkNotNullParameter(dayOfWeek, "dayOfWeek");
    this.dayOfWeek = dayOfWeek;
    this.month = month;
    this.spanSize = 1;
  }

  @Override
  public boolean isSameContent(Entry other) {
    Intrinsics.checkNotNullParameter(other, "other");
    if (other instanceof DayOfWeekHeaderItem that) {
      // Month is compared by reference and the name by value, the same way equals does, so content
      // match and equality agree here.
      return this.month == that.month && Intrinsics.areEqual(this.dayOfWeek, that.dayOfWeek);
    } else {
      return false;
    }
  }

  /** Number of span cells an item takes in the calendar grid. */
  @Override
  public int getSpanSize() {
    return this.spanSize;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof DayOfWeekHeaderItem)) return false;

    final var it = (DayOfWeekHeaderItem) other;
    if (!Intrinsics.areEqual(this.dayOfWeek, it.dayOfWeek)) return false;
    return this.month == it.month;
  }

  @Override
  public int hashCode() {
    // A null month throws NullPointerException here, since only dayOfWeek is checked at
    // construction.
    return this.dayOfWeek.hashCode() * 31 + this.month.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder()
        .append("DayOfTheWeekHeader(")
        .append("dayOfWeek=")
        .append(this.dayOfWeek)
        .append(", ")
        .append("month=")
        .append(this.month)
        .append(')')
        .toString();
  }

  /** The view holder which renders the day of the week header. */
  public static final class DayOfWeekHeaderViewHolder extends ListViewHolder {

    public DayOfWeekHeaderViewHolder(View itemView) {
      super(itemView);
    }

    /**
     * Binds the actual day of the week header.
     *
     * @param item the generic entry item that will be casted to {@link DayOfWeekHeaderItem} to be displayed.
     */
    @Override
    public void bindItem(Entry item, ViewBinder callbacks) {
      // The cast runs first, so a wrong entry type throws ClassCastException before the null
      // check.
      final var dayOfWeek = (DayOfWeekHeaderItem) item;
      Intrinsics.checkNotNullParameter(dayOfWeek, "item");
      this.bindDayOfWeek(dayOfWeek);
    }

    /**
     * Refreshes the day of the week header if there's a need to do so.
     *
     * @param item the generic entry item that will be casted to {@link DayOfWeekHeaderItem} to be displayed.
     */
    @Override
    public void updateItem(Entry item, ViewBinder callbacks) {
      // bindDayOfWeek makes its own null check, so none is needed before the call.
      this.bindDayOfWeek((DayOfWeekHeaderItem) item);
    }

    /** Binds the text of the day of the week. */
    public void bindDayOfWeek(DayOfWeekHeaderItem dayOfWeekHeader) {
      Intrinsics.checkNotNullParameter(dayOfWeekHeader, "item");
      final var dayOfWeek = (TextView) this.itemView.findViewById(R.id.dayOfTheWeek);
      // A layout without R.id.dayOfTheWeek leaves the view untouched instead of throwing.
      if (dayOfWeek != null) {
        dayOfWeek.setText(dayOfWeekHeader.dayOfWeek);
      }
    }
  }
}
