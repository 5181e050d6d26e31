/*
 * Holds one lazily created bus for crash events, and the synchronized getter keeps concurrent
 * first callers from building two buses.
 */
package app.eventbus;

import crash.CrashEvent;

/**
 * Event bus for crash events.
 */
public class CrashEventBus extends EventBus<CrashEvent> {
    public static CrashEventBus instance = null;

    synchronized public static CrashEventBus getInstance() {
        if (instance == null) {
            instance = new CrashEventBus();
        }
        return instance;
    }
}
