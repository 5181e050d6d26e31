/*
 * Lazily creates one shared bus of lifecycle states, and the synchronized getInstance makes
 * concurrent first calls get the same instance.
 */
package app.eventbus;

import app.lifecycle.LifecycleState;

/**
 * Event bus for application lifecycle events.
 */
public class CoreEventBus extends EventBus<LifecycleState> {

    public static CoreEventBus instance = null;

    synchronized public static CoreEventBus getInstance() {
        if (instance == null) {
            instance = new CoreEventBus();
        }
        return instance;
    }
}
