/*
 * Holds two lazily created Boolean event buses, a default and an alternate. Each is built on its
 * first request and reused afterwards. Both getters are synchronized on the class, so concurrent
 * first calls build each instance only once. Callers must use the same getter to share a bus.
 */
package app.state;

import app.eventbus.EventBus;

public class BooleanSingleton extends EventBus<Boolean> {

    public static BooleanSingleton defaultInstance = null;
    public static BooleanSingleton alternateInstance = null;

    // The variant does not change how the instance is built.
    public BooleanSingleton(int variant) {
        super();
    }

    public synchronized static BooleanSingleton getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new BooleanSingleton(0);
        }
        return defaultInstance;
    }

    public synchronized static BooleanSingleton getAlternate() {
        if (alternateInstance == null) {
            alternateInstance = new BooleanSingleton(1);
        }
        return alternateInstance;
    }

}
