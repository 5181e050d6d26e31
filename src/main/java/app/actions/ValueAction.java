/*
 * With kind 0, sets the usage event's count to value and keeps its previous timestamp, using 0
 * when there is no event. Any other kind stores value directly in CounterStore under key.
 */
package app.actions;

import app.collections.CounterStore;
import app.collections.UsageStore;
import app.model.UsageEvent;

public class ValueAction implements Action {

  private static final int USAGE = 0;

  public final int kind;
  public final String key;
  public final int value;

  public ValueAction(final String key, final int value, final int kind) {
    this.kind = kind;
    this.key = key;
    this.value = value;
  }

  @Override
  public void run() {
    switch (kind) {
      case USAGE:
        UsageEvent previousEvent = UsageStore.get(key);
        UsageStore.save(new UsageEvent(key, value,
            previousEvent != null ? previousEvent.timestamp : 0L));
        // The return prevents the usage case from also writing to CounterStore through the default
        // branch below.
        return;
      default:
        CounterStore.put(key, value);
    }
  }
}
