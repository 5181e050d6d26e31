/*
 * Replaces the timestamp of the usage event stored under key and keeps its count. For example, a
 * stored count of 4 is saved as (key, 4, timestamp), and a missing event is saved with count 0.
 */
package app.actions;

import app.collections.UsageStore;
import app.model.UsageEvent;

public class UsageTimeAction implements Action {

  public final String key;
  public final long timestamp;

  public UsageTimeAction(String key, long timestamp) {
    this.key = key;
    this.timestamp = timestamp;
  }

  @Override public void run() throws Exception {
    UsageEvent previousEvent = UsageStore.get(key);
    int count = previousEvent != null ? previousEvent.count : 0;
    UsageStore.save(new UsageEvent(key, count, timestamp));
  }
}
