package app.calendar.items;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.R;

import adapters.ListViewHolder;
import adapters.Entry;
import adapters.ViewBinder;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class models a text message of the calendar, spanning seven cells of the grid.
 */
public final class CalendarMessageItem implements CalendarItem {

  public final String text;

  public CalendarMessageItem(String text) {
    this.text = text;
  }

  @Override
  public boolean isSameContent(Entry other) {
    Intrinsics.checkNotNullParameter(other, "other");
    // The content check compares the same single field as equals, so content match and equality
    // agree for messages.
    if (other instanceof CalendarMessageItem that) {
      return Intrinsics.areEqual(that.text, this.text);
    } else {
      return false;
    }
  }

  /** Number of span cells an item takes in the calendar grid. */
  @Override
  public int getSpanSize() {
    // Seven cells, the width of the seven one-cell day columns, so a message fills a whole row.
    return 7;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof CalendarMessageItem)) return false;

    final var it = (CalendarMessageItem) other;
    if (!Intrinsics.areEqual(this.text, it.text)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A null text hashes to 0, which matches equals treating two null texts as equal.
    return this.text != null ? this.text.hashCode() : 0;
  }

  @Override
  public String toString() {
    return new StringBuilder().append("CalendarMessage(").append("text=").append(this.text)
        .append(')')
        .toString();
  }

  public static final class MessageViewHolder extends ListViewHolder {

    public MessageViewHolder(View itemView) {
      super(itemView);
    }

    /**
     * Binds the calendar message description.
     *
     * @param item the generic entry item that will be casted to {@link CalendarMessageItem} to be displayed.
     */
    @Override
    public void bindItem(Entry item, ViewBinder callbacks) {
      // The cast runs before the check, so a wrong entry type throws ClassCastException, while a
      // null item passes the cast and fails the check.
      final var dayName = (CalendarMessageItem) item;
      Intrinsics.checkNotNullParameter(dayName, "item");
      ((TextView) this.itemView.findViewById(R.id.message)).setText(dayName.text);
    }

    /**
     * Refreshes the calendar message description if there's a need to do so.
     *
     * @param item the generic entry item that will be casted to {@link CalendarMessageItem} to be displayed.
     */
    @Override
    public void updateItem(Entry item, ViewBinder callbacks) {
      // A refresh sets the same text as bindItem does.
      final var dayName = (CalendarMessageItem) item;
      Intrinsics.checkNotNullParameter(dayName, "item");
      ((TextView) this.itemView.findViewById(R.id.message)).setText(dayName.text);
    }
  }
}
