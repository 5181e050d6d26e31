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
 * This class holds the model for the header of a month of the calendar, which shows the name of the month.
 */
public final class MonthHeaderItem implements CalendarItem {

  public final Month month;
  public final String monthName;
  public final int spanSize;

  public MonthHeaderItem(Month month, String monthName) {
    Intrinsics.checkNotNullParameter(monthName, "monthName");
    this.month = month;
    this.monthName = monthName;
    // Seven cells, so the month name fills a whole row.
    this.spanSize = 7;
  }

  @Override
  public boolean isSameContent(Entry other) {
    Intrinsics.checkNotNullParameter(other, "other");
    if (other instanceof MonthHeaderItem that) {
      // Only month is compared here, while equals also compares monthName. A header for the same
      // month with a different name matches as content but is not equal.
      return this.month == that.month;
    } else {
      return false;
    }
  }

  /**
   * Number of span cells an item takes in the calendar grid.
   */
  @Override
  public int getSpanSize() {
    return this.spanSize;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof MonthHeaderItem)) return false;

    final var it = (MonthHeaderItem) other;
    // Month is compared by reference, the same way isSameContent does.
    if (this.month != it.month) return false;
    if (!Intrinsics.areEqual(this.monthName, it.monthName)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A null month throws NullPointerException here; only monthName is checked in the constructor.
    return this.month.hashCode() * 31 + this.monthName.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("MonthHeader(").append("month=").append(this.month).append(", ")
        .append("monthName=").append(this.monthName)
        .append(')')
        .toString();
  }

  public static final class MonthHeaderViewHolder extends ListViewHolder {

    public MonthHeaderViewHolder(View itemView) {
      super(itemView);
    }

    /**
     * Binds the name of the month header.
     *
     * @param item the generic entry item that will be casted to {@link MonthHeaderItem} to be displayed.
     */
    @Override
    public void bindItem(Entry item, ViewBinder callbacks) {
      // The cast runs first, so a wrong entry type throws ClassCastException before the null
      // check.
      final var monthName = (MonthHeaderItem) item;
      Intrinsics.checkNotNullParameter(monthName, "item");
      this.bindMonthName(monthName);
    }

    /**
     * Refreshes the name of the month header if there's a need to do so.
     *
     * @param item the generic entry item that will be casted to {@link MonthHeaderItem} to be displayed.
     */
    @Override
    public void updateItem(Entry item, ViewBinder callbacks) {
      // bindMonthName makes its own null check, so none is needed before the call.
      this.bindMonthName((MonthHeaderItem) item);
    }

    /** Binds the properties for the current month name. */
    public void bindMonthName(MonthHeaderItem monthHeader) {
      Intrinsics.checkNotNullParameter(monthHeader, "item");
      final var monthName = (TextView) this.itemView.findViewById(R.id.month);
      // A layout without R.id.month leaves the view untouched instead of throwing.
      if (monthName != null) {
        monthName.setText(monthHeader.monthName);
      }
    }
  }
}
