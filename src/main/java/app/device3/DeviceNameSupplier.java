/*
 * Provider that returns a new DeviceNameProvider on each get; the holder class keeps one shared
 * supplier instance.
 */
package app.device3;

import javax.inject.Provider;

public final class DeviceNameSupplier implements Provider {

    public static final class SupplierHolder {
        public static final DeviceNameSupplier instance = new DeviceNameSupplier();
    }

    @Override
    public Object get() {
        return new DeviceNameProvider();
    }
}
