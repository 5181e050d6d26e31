/*
 * Injection provider that creates a new BatteryStatusProvider on each get, with one shared
 * provider held in InstanceHolder.
 */
package app.util2;

import javax.inject.Provider;

final public class ServiceProviderJ implements Provider {

    @Override
    final public Object get() {
        return new BatteryStatusProvider();
    }

    final public static class InstanceHolder {

        final public static ServiceProviderJ INSTANCE = new ServiceProviderJ();
    }
}
