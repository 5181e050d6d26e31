/*
 * Injection provider whose get returns a new AppDispatchers, with its own lazy scopes, on every
 * call.
 */
package network;

public final class AppDispatchersProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final AppDispatchersProvider INSTANCE = new AppDispatchersProvider();
    }

    @Override
    public AppDispatchers get() {
        return new AppDispatchers();
    }
}
