package app.order.list;

import org.threeten.bp.LocalDate;

/**
 * List item tied to a calendar date.
 */
public interface DatedOrderItem extends OrderListItem2 {
    LocalDate getLocalDate();
}
