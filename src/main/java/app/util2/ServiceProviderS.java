/*
 * Injection provider that creates a new ServiceImplS on each get, with one shared provider held in
 * InstanceHolder.
 */
package app.util2;

import javax.inject.Provider;

final public class ServiceProviderS implements Provider {

    @Override
    final public Object get() {
        return new ServiceImplS();
    }

    final public static class InstanceHolder {

        final public static ServiceProviderS INSTANCE = new ServiceProviderS();
    }
}
