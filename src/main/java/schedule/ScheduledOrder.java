package schedule;

import xv.j_2;

/**
 * Plain mutable record; both fields stay null until something assigns them.
 */
public class ScheduledOrder {
    public String id;
    public j_2 local_start_time;
}
