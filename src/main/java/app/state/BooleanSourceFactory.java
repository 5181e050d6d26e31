/*
 * Exposes the default Boolean bus as an Observable of Boolean values.
 */
package app.state;

import io.reactivex.Observable;

import app.eventbus.EventBus;

public class BooleanSourceFactory extends EventBus<Boolean> {

    /**
     * Creates a Boolean source from the default bus.
     */
    public static Observable<Boolean> createSource() {
        // The filter drops any item that is not a Boolean before the cast, so the map step cannot
        // throw ClassCastException.
        return BooleanSingleton.getDefault()
                .bus
                .filter(io.reactivex.internal.functions.Functions.isInstanceOf(Boolean.class))
                .map(io.reactivex.internal.functions.Functions.castFunction(Boolean.class));
    }
}
