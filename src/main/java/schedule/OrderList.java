/*
 * Plain mutable holder for a list of ScheduledOrder entries, with no logic.
 */
package schedule;

import java.util.List;

public class OrderList {
    public List<ScheduledOrder> orders;
}
