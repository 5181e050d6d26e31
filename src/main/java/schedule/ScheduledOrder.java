/*
 * Plain mutable record of an order id and a threeten LocalDateTime start time, which carries no
 * zone.
 */
package schedule;

import org.threeten.bp.LocalDateTime;

public class ScheduledOrder {
    public String id;
    public LocalDateTime local_start_time;
}
