package app.calendar.items;

import android.view.View;

import adapters.ListViewHolder;
import adapters.Entry;
import adapters.ViewBinder;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.Month;

/**
 * A divider item of the calendar, spanning seven cells of the grid.
 */
public final class DividerItem implements CalendarItem {

  public final Month month;
  /**
   * Month and position are the only fields that equals and isSameContent compare. Two dividers in
   * one month are told apart only by position.
   */
  public final int position;
  public final int spanSize;

  public DividerItem(Month month, int position) {
    this.month = month;
    this.position = position;
    // Seven cells, so a divider always fills a whole row.
    this.spanSize = 7;
  }

  @Override
  public boolean isSameContent(Entry other) {
    Intrinsics.checkNotNullParameter(other, "other");
    if (other instanceof DividerItem that) {
      return that.month == this.month && that.position == this.position;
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

    if (!(other instanceof DividerItem)) return false;

    final var it = (DividerItem) other;
    // Month is compared by reference, the same way isSameContent does.
    if (this.month != it.month) return false;
    return this.position == it.position;
  }

  @Override
  public int hashCode() {
    // A null month throws NullPointerException here, since the constructor does not check it.
    return this.month.hashCode() * 31 + this.position;
  }

  @Override
  public String toString() {
    return new StringBuilder()
        .append("Divider(")
        .append("month=")
        .append(this.month)
        .append(", ")
        .append("position=")
        .append(this.position)
        .append(')')
        .toString();
  }

  public static final class DividerViewHolder extends ListViewHolder {

    public DividerViewHolder(View itemView) {
      super(itemView);
    }

    /**
     * Binds the divider layout.
     *
     * @param item the generic entry item that will be casted to {@link DividerItem} to be displayed.
     */
    @Override
    public void bindItem(Entry item, ViewBinder callbacks) {
      // No data is bound; the cast only makes a wrong entry type fail with ClassCastException.
      var it = (DividerItem) item;
      Intrinsics.checkNotNullParameter(it, "item");
    }

    /**
     * Refreshes the divider layout if there's a need to do so.
     *
     * @param item the generic entry item that will be casted to {@link DividerItem} to be displayed.
     */
    @Override
    public void updateItem(Entry item, ViewBinder callbacks) {
      // As in bindItem, nothing is refreshed; only the entry type and null are checked.
      var it = (DividerItem) item;
      Intrinsics.checkNotNullParameter(it, "item");
    }
  }
}
