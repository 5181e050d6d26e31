package app.calendar.items;

import adapters.Entry;

/**
 * This interface defines one of the entries of the calendar grid.
 */
public interface CalendarItem extends Entry {

  /** Number of span cells an item takes on the calendar. */
  int getSpanSize();
}
