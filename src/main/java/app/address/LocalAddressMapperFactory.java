/*
 * Provider that returns a new LocalAddressMapper on every get; only the factory itself is shared,
 * through SingletonHolder.INSTANCE.
 */
package app.address;

import javax.inject.Provider;

public final class LocalAddressMapperFactory implements Provider {
    @Override
    public Object get() {
        return new LocalAddressMapper();
    }

    public static final class SingletonHolder {
        public static final LocalAddressMapperFactory INSTANCE = new LocalAddressMapperFactory();
    }
}
