package app.order.list;

import xv.LocalDate;

/**
 * List item tied to a calendar date.
 */
public interface DatedOrderItem extends OrderListItem2 {
    LocalDate getLocalDate();
}
