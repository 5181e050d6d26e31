package app.util2;

import bu.a_2;

/**
 * Builds a new BatteryStatusProvider on each get. InstanceHolder keeps one shared provider.
 */
final public class ServiceProviderJ implements a_2 {

    @Override
    final public Object get() {
        return new BatteryStatusProvider();
    }

    final public static class InstanceHolder {

        final public static ServiceProviderJ INSTANCE = new ServiceProviderJ();
    }
}
