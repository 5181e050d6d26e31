/*
 * Enumerates three selection states named for a single day and the two ends of a date range.
 */
package com.eltara.customer.calendar;

public enum SelectionMode {
    SINGLE_DAY(),
    DATE_RANGE_START(),
    DATE_RANGE_END()
}
